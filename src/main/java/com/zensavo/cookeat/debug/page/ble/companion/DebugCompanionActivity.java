/*
 * Provides a debug screen for the companion appliance with a tabbed pager of two pages, Basic and
 * Multi-operations, above a shared log console. The appliance comes from the first startup addon
 * whose connection holder is a CompanionBleConnectionHolder. If none is found, or it is not ready,
 * a dialog closes the activity. The activity implements GetDebugApplianceCallback and
 * LogAddedListener, so page fragments can read the appliance and push lines that appear with a
 * timestamp in the console. A tap on the console appends a newline and a long press clears it.
 */
package com.zensavo.cookeat.debug.page.ble.companion;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.cookeat.addons.companion.ble.CompanionBleConnectionHolder;
import com.zensavo.cookeat.debug.api.bean.DebugPage;
import com.zensavo.cookeat.debug.page.ble.GetDebugApplianceCallback;
import com.zensavo.cookeat.debug.page.ble.LogAddedListener;
import com.zensavo.cookeat.debug.ui.adapter.DebugTabsPagerAdapter;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DebugCompanionActivity extends FragmentActivity implements LogAddedListener, GetDebugApplianceCallback<CompanionBleAppliance>, View.OnClickListener, View.OnLongClickListener {

    /**
     * Null when no startup addon has a CompanionBleConnectionHolder. getAppliance returns it
     * unchanged.
     */
    private CompanionBleAppliance mCompanion;
    private AlertDialog mAlertDialog;
    private TextView mTvConsole;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_companion);

        mTvConsole = findViewById(R.id.tv_console);
        mTvConsole.setMovementMethod(new ScrollingMovementMethod());
        mTvConsole.setOnLongClickListener(this);
        mTvConsole.setOnClickListener(this);
        mTvConsole.setText("");

        TabLayout tabLayout = findViewById(R.id.tl_ble_action);
        // Fixed mode spreads the tabs across the full width instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        ViewPager viewPager = findViewById(R.id.vp_ble_debug);
        // Uses the support fragment manager, so the page fragments attach to this activity and can
        // cast it to both callback interfaces in onAttach.
        DebugTabsPagerAdapter pagerAdapter = new DebugTabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Keeps the tab indicator in step while the pager is swiped, and setupWithViewPager links
        // tab selection back to the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);

        // Pages are added after the pager is wired, so notifyDataSetChanged is needed for the
        // pager and tabs to pick them up.
        final List<DebugPage> debugPages = new ArrayList<>();
        debugPages.add(new DebugPage("Basic", DebugCompanionBasicFragment.class));
        debugPages.add(new DebugPage("Multi-operations", DebugCompanionMultiOperationFragment.class));
        pagerAdapter.addPages(debugPages);
        pagerAdapter.notifyDataSetChanged();

        // Only the first matching addon is used, and break stops the scan there.
        for (AbsAddon absAddon : AddonManager.getInstance().getStartUpAddons()) {
            if (absAddon.getConnectionHolder() instanceof CompanionBleConnectionHolder) {
                // The cast throws ClassCastException if the matching addon's appliance is not a
                // CompanionBleAppliance.
                mCompanion = (CompanionBleAppliance) absAddon.getAppliance();
                break;
            }
        }
        // Short-circuit order keeps isReady from being called on null.
        if (mCompanion == null || !mCompanion.isReady()) {
            showDialog();
        }
    }

    /**
     * Builds the dialog once and reuses it on later calls. OK and cancel both finish the activity.
     * This variant has no path that dismisses the dialog.
     */
    private void showDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("Companion must be init in connection holder and must be ready before debugging!")
                    .setPositiveButton("OK", (dialog, which) -> finish())
                    .setOnCancelListener(dialog -> finish())
                    .create();
        }
        mAlertDialog.show();
    }

    /**
     * Add log line to console
     *
     * @param pLine text to log
     */
    private void addLineToConsole(String pLine) {
        String timeStamp = new SimpleDateFormat("HH:mm:ss.SSS", Locale.FRANCE).format(new Date());
        // Anti-overflow
        String currentText = mTvConsole.getText().toString();
        // Above 15000 characters only the newest 13000 are kept. For example, 16000 characters are
        // cut at index 3000, dropping the oldest lines.
        if (currentText.length() > 15000) {
            currentText = currentText.substring(currentText.length() - 13000);
        }
        // Format yields "<old text>\n<HH:mm:ss.SSS> : <line>".
        mTvConsole.setText(String.format("%s\n%s : %s", currentText, timeStamp, pLine));
    }


    @Override
    public boolean onLongClick(View v) {
        mTvConsole.setText("");
        // Clears the console and reports the long press as not consumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Adds a newline as a visual separator.
        mTvConsole.setText(String.format("%s\n", mTvConsole.getText().toString()));
    }

    @Override
    public CompanionBleAppliance getAppliance() {
        return mCompanion;
    }

    @Override
    public void onLogAdded(String pLog) {
        addLineToConsole(pLog);
    }
}
