/*
 * Activity that shows the app feedback flow on its own screen. onCreate sets the activity_feedback
 * layout and then builds the feedback UI through FeedbackUtils from the current market, the
 * current language and the configured feedback email. It passes the result to replace with the
 * support fragment manager, the fl_fragment_container view and RecipesFragment.TAG.
 */
package com.zensavo.cookeat.appfeedback;

import android.os.Bundle;

import com.zensavo.cookeat.CookeatThemeActivity;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.utils.module.mapper.FeedbackUtils;
import com.zensavo.modcore.service.core.locale.GSLocaleService;
import com.zensavo.modrecipes.ui.recipes.RecipesFragment;

import org.koin.java.KoinJavaComponent;

/**
 * Activity to display feedback UI
 */

public class AppFeedbackActivity extends CookeatThemeActivity {

    /**
     * Both services are looked up from Koin when the activity object is constructed, so they are
     * ready before onCreate uses them.
     */
    private CookeatFeatureService mFeatureService = KoinJavaComponent.get(CookeatFeatureService.class);
    private GSLocaleService mLocaleService = KoinJavaComponent.get(GSLocaleService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the container id used below has to exist in it.
        setContentView(R.layout.activity_feedback);

        // These extras hand the feedback UI the same container id and parent tag that are passed
        // to replace below; keep the two in step when changing either.
        Bundle extra = new Bundle();
        extra.putInt("KEY_CONTAINER_ID", R.id.fl_fragment_container);
        extra.putString("KEY_PARENT_FLAG", RecipesFragment.TAG);

        FeedbackUtils.createFeedbackDialog(
                this,
                mLocaleService.getMarket(),
                mLocaleService.getLang(),
                mFeatureService.getFeedbackEmail(),
                extra,
                true
        ).replace(getSupportFragmentManager(),
                R.id.fl_fragment_container, RecipesFragment.TAG);
    }
}
