/*
 * A screen that hosts the vocal-mode tutorial slideshow. It sets up a toolbar whose tinted close
 * icon acts as up navigation, places the slideshow fragment into the container, and records in
 * preferences that the slideshow has been shown. It also logs a page-load event.
 */
package com.zensavo.modrecipes.ui.vocal.slideshow.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.vocal.slideshow.utils.RecipeVocalPrefHelper;

import org.koin.java.KoinJavaComponent;

public class RecipeVocalSlideshowActivity extends BaseActivity {

    private GSEventCollector mEventCollector = KoinJavaComponent.get(GSEventCollector.class);

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // The layout has to be set before the toolbar is looked up.
        setContentView(R.layout.activity_vocal_slideshow);

        Toolbar toolbar = findViewById(R.id.tb_vocal_slideshow);
        toolbar.setNavigationIcon(CharteUtils.getTintedDrawable(this, R.drawable.ic_close, R.attr.gs_content_color_reverse));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Enabling the home-as-up button makes the close icon trigger onSupportNavigateUp.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecipeVocalSlideshowFragment recipeVocalSlideshowFragment = RecipeVocalSlideshowFragment.newInstance();
        // Replace swaps out any fragment already in the container instead of stacking a second one
        // on top.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, recipeVocalSlideshowFragment)
                .commit();

        // The flag is set as soon as the screen is created, not when the user reaches the last
        // page or activates vocal mode.
        RecipeVocalPrefHelper.setSlideshowAlreadyDisplayed(true);

        mEventCollector.collectPageLoad(new GSPageLoadEvent("RECIPE",
                        "Recipe_StepByStep_vocal_tuto"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The close icon behaves exactly like the back key. Returning true marks the up navigation
        // as handled.
        onBackPressed();
        return true;
    }
}
