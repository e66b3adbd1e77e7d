/*
 * Hosts the OptiGrill debug screen by reusing or creating the debug fragment, wiring a new
 * presenter to it, and placing it in the layout's fragment container.
 */
package com.zensavo.cookeat.debug.page.ble.optigrill;

import android.os.Bundle;

import com.zensavo.cookeat.CookeatThemeActivity;
import com.zensavo.cookeat.R;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;

public class DebugOptiGrillActivity extends CookeatThemeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug_optigrill);

        // The fragment manager may already hold the fragment under its tag after the activity is
        // recreated, and reusing it avoids adding a second instance.
        DebugOptiGrillFragment debugOptiGrillFragment = (DebugOptiGrillFragment) getSupportFragmentManager().findFragmentByTag(DebugOptiGrillFragment.TAG);
        if (debugOptiGrillFragment == null) {
            debugOptiGrillFragment = DebugOptiGrillFragment.newInstance();
        }
        // The presenter is not stored here; its constructor registers itself on the fragment
        // through setPresenter, and that reference is what keeps it alive.
        new DebugOptiGrillPresenter(debugOptiGrillFragment, AddonManager.getInstance());

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, debugOptiGrillFragment, DebugOptiGrillFragment.TAG)
                .commit();
    }
}
