/*
 * Hosts the debug cooking wheel fragment and wires it to a DebugCookingWheelPresenter. onCreate
 * may switch to a dialog theme, sets the layout, then reuses the fragment already in the container
 * or adds a new one with the intent's flags value as its setup flag. A new presenter is built on
 * every creation and handed to the fragment, which calls its start() from onResume, so it must be
 * set here first.
 */
package com.zensavo.cookeat.debug.page.cookingwheel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.cookeat.CookeatThemeActivity;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.modcore.component.CompatibilityUtil;

import org.koin.java.KoinJavaComponent;

public class DebugCookingWheelActivity extends CookeatThemeActivity {

    private CookeatFeatureService mFeatureService = KoinJavaComponent.get(CookeatFeatureService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On tablets with loaded feature data the activity takes a dialog theme and ignores
        // outside touches; setTheme comes before setContentView so the layout is inflated with it.
        if (CompatibilityUtil.isTablet(this) && mFeatureService.isLoaded()) {
            int theme = mFeatureService.getCurrentThemeForDialog();
            setTheme(theme);
            setFinishOnTouchOutside(false);
        }

        setContentView(R.layout.activity_cooking_wheel);
        DebugCookingWheelFragment cookingWheelFragment =
                findOrCreateFragment(getIntent().getFlags());

        // Create the presenter
        cookingWheelFragment.setPresenter(new DebugCookingWheelPresenter(cookingWheelFragment));
    }

    private DebugCookingWheelFragment findOrCreateFragment(int flag) {

        // Try to find an existing fragment
        DebugCookingWheelFragment cookingWheelFragment =
                (DebugCookingWheelFragment) getFragmentById();

        // If not existing, creates a new one
        if (cookingWheelFragment == null) {
            cookingWheelFragment = DebugCookingWheelFragment.newInstance();
            cookingWheelFragment.setFlag(flag);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_container, cookingWheelFragment);
            fragmentTransaction.commit();
        }

        return cookingWheelFragment;
    }

    private Fragment getFragmentById() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
