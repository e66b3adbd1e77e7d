/*
 * Provides a debug screen for the Actifry appliance. On creation it asks AddonManager for the
 * startup addon of the Actifry domain and takes the appliance from its connection holder. If no
 * appliance is found, or it is not ready, a dialog covers the screen and closes the activity when
 * dismissed. The activity also acts as the appliance source and log sink for fragments through
 * GetDebugApplianceCallback and LogAddedListener. Each onLogAdded call appends a timestamped line
 * to a scrolling console that a tap pads with a newline and a long press clears.
 */
package com.zensavo.cookeat.debug.page.ble.actifry;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.AddonFactory;
import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.cookeat.addons.actifry.dashboard.ActifryBleConnectionHolder;
import com.zensavo.cookeat.debug.page.ble.GetDebugApplianceCallback;
import com.zensavo.cookeat.debug.page.ble.LogAddedListener;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DebugActifryActivity extends FragmentActivity implements LogAddedListener, GetDebugApplianceCallback<Actifry>, View.OnClickListener, View.OnLongClickListener {

    /**
     * Stays null when there is no Actifry startup addon or its connection holder is not an
     * ActifryBleConnectionHolder, and getAppliance hands it out as is.
     */
    private Actifry mActifry;
    private AlertDialog mAlertDialog;
    private TextView mTvConsole;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_actifry);

        mTvConsole = findViewById(R.id.tv_console);
        // Lets the TextView scroll its own text, which can grow to 15000 characters before
        // addLineToConsole trims it.
        mTvConsole.setMovementMethod(new ScrollingMovementMethod());
        mTvConsole.setOnLongClickListener(this);
        mTvConsole.setOnClickListener(this);
        mTvConsole.setText("");

        final AbsAddon absAddon = AddonManager.getInstance().getStartupAddonForDomain(AddonFactory.AddonDomain.ACTIFRY_ADDON_DOMAIN.getDomain());
        if (absAddon != null) {
            final ConnectionHolder connectionHolder = absAddon.getConnectionHolder();
            // instanceof is false for a null holder, so this check also covers an addon without
            // one.
            if (connectionHolder instanceof ActifryBleConnectionHolder) {
                mActifry = ((ActifryBleConnectionHolder) connectionHolder).getBleAppliance();
            }
        }

        // The null test must come first so isReady is never called on a missing appliance.
        if (mActifry == null || !mActifry.isReady()) {
            showDialog(true);
        }
    }

    /**
     * With true, the dialog is built once and reused, and both OK and cancelling it finish the
     * activity. With false, it is dismissed only if it exists and is showing.
     */
    private void showDialog(final boolean pShouldShow) {
        if (pShouldShow) {
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(this)
                        .setMessage("Actifry must be init in connection holder and must be ready before debugging!")
                        .setPositiveButton("OK", (dialog, which) -> finish())
                        .setOnCancelListener(dialog -> finish())
                        .create();
            }
            mAlertDialog.show();
        } else if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Add log line to console
     *
     * @param pLine text to log
     */
    private void addLineToConsole(@NonNull final String pLine) {
        // Pattern gives hours, minutes, seconds and milliseconds, e.g. 14:03:07.512.
        final String timeStamp = new SimpleDateFormat("HH:mm:ss.SSS", Locale.FRANCE).format(new Date());
        // Anti-overflow
        String currentText = mTvConsole.getText().toString();
        // Trimming only above 15000 and keeping the last 13000 leaves a 2000-character margin, so
        // trimming does not run on every append. For example, 15200 characters are cut from index
        // 2200, which may fall in the middle of a line.
        if (currentText.length() > 15000) {
            currentText = currentText.substring(currentText.length() - 13000);
        }
        // Every entry is prefixed with a newline, so after a clear the console starts with an
        // empty line.
        mTvConsole.setText(String.format("%s\n%s : %s", currentText, timeStamp, pLine));
    }


    @Override
    public boolean onLongClick(final View pView) {
        mTvConsole.setText("");
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    public void onClick(final View pView) {
        // Appends a newline to the current text as a visual separator between log runs.
        mTvConsole.setText(String.format("%s\n", mTvConsole.getText().toString()));
    }

    @Override
    public Actifry getAppliance() {
        // Can return null when onCreate found no appliance.
        return mActifry;
    }

    @Override
    public void onLogAdded(final String pLog) {
        addLineToConsole(pLog);
    }
}
