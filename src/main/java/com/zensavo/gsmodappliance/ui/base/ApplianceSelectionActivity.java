/*
 * Hosts ApplianceMainFragment, applying the module's configured theme, language and market before
 * any content is shown. A first-selection flag read from the launch URI is passed to the fragment;
 * it also stops outside touches from finishing the activity and hides the bottom subview. Back
 * presses go to the main fragment first and reach the default handling only when it pops nothing.
 */
package com.zensavo.gsmodappliance.ui.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.modcore.component.ContextWrapper;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;

/**
 * Activity to select a new appliance
 */
public class ApplianceSelectionActivity extends AppCompatActivity {

    public static final int REQUEST_APPLIANCE_OK = 100;
    public static final int RESULT_APPLIANCE_OK = 200;
    public static final int RESULT_KITCHENWARE_OK = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A theme of zero means none is configured, so the default stays; setTheme runs before
        // setContentView so the inflated views use it.
        if (ApplianceApi.getInstance().getModuleConfiguration()
                .getTheme() != 0) {
            setTheme(ApplianceApi.getInstance().getModuleConfiguration()
                    .getTheme());
        }

        setContentView(R.layout.activity_appliance_selection);

        boolean isFirstSelection = false;
        Uri data = getIntent().getData();
        if (data != null) {
            // A missing URI or a missing query parameter both leave the flag false.
            isFirstSelection = UriQueryParameterHelper.getBoolQueryParameter(data, "EXTRA_IS_FIRST_SELECTION", false);
        }

        if (isFirstSelection) {
            setFinishOnTouchOutside(false);
            findViewById(R.id.subview_bottom).setVisibility(View.GONE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // onBackPressed later finds this fragment by type in the fragment manager's list.
        fragmentTransaction.replace(R.id.appliance_main_fragment, ApplianceMainFragment.newInstance(isFirstSelection)).commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the configured language and market before the activity
        // resolves any resources.
        super.attachBaseContext(
                ContextWrapper.wrap(newBase, ApplianceApi.getInstance().getModuleConfiguration().getLang(), ApplianceApi.getInstance().getModuleConfiguration().getMarket()));
    }

    @Override
    public void onBackPressed() {
        boolean mainFragmentHandledBackPressed = false;

        // Only the first ApplianceMainFragment found is asked; a true result skips the default
        // back handling.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ApplianceMainFragment) {
                mainFragmentHandledBackPressed = ((ApplianceMainFragment) fragment).onBackPressed();
                break;
            }
        }
        if (!mainFragmentHandledBackPressed) { // transfert the back press management by default
            super.onBackPressed();
        }
    }

}
