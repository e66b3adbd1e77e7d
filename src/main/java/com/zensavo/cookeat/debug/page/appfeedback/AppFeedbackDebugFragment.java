/*
 * Debug page that shows the app-feedback settings and lets a tester reset the feedback preferences
 * or force the rating prompt. The feature service is fetched from Koin in the constructor, so it
 * is ready when onCreateView reads the feedback feature and email and writes each value as text
 * into the layout. Values are read only once, when the view is built, so changes made by the
 * buttons appear only after the view is recreated.
 */
package com.zensavo.cookeat.debug.page.appfeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.feature.service.bean.feature.FeedbackFeature;
import com.zensavo.modappfeedback.service.FeedbackManager;

import org.koin.java.KoinJavaComponent;

public class AppFeedbackDebugFragment extends Fragment {

    /**
     * Looked up once for each instance through Koin, not passed in through arguments.
     */
    private CookeatFeatureService mFeatureService;

    public static AppFeedbackDebugFragment newInstance() {
        return new AppFeedbackDebugFragment();
    }

    public AppFeedbackDebugFragment() {
        // The lookup runs at construction, so Koin must already define CookeatFeatureService
        // whenever this fragment is created, including when the system recreates it.
        mFeatureService = KoinJavaComponent.get(CookeatFeatureService.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_debug_appfeedback, container, false);
        ((Button) (v.findViewById(R.id.bt_reset_feedback_pref))).setOnClickListener(v1 -> FeedbackManager.getInstance().resetUserPrefs());
        ((Button) (v.findViewById(R.id.bt_display_feedback_item))).setOnClickListener(v1 -> FeedbackManager.getInstance().displayRatingThumb());

        // The threshold values below all come from this one feature object, while the enabled flag
        // and the email are read from the service directly.
        FeedbackFeature feedbackFeature = mFeatureService.getFeedbackFeature();


        ((TextView) (v.findViewById(R.id.tv_enabled))).setText(String.valueOf(mFeatureService.isFeedbackEnabledForMarket()));
        ((TextView) (v.findViewById(R.id.tv_min_launches))).setText(String.valueOf(feedbackFeature.getMinLaunches()));
        ((TextView) (v.findViewById(R.id.tv_min_launches_interval))).setText(String.valueOf(feedbackFeature.getMinLaunchesInterval()));
        ((TextView) (v.findViewById(R.id.tv_min_time_watching))).setText(String.valueOf(feedbackFeature.getMinTimeWatching()));
        ((TextView) (v.findViewById(R.id.tv_min_rating))).setText(String.valueOf(feedbackFeature.getMinRating()));
        ((TextView) (v.findViewById(R.id.tv_min_recipes_watched))).setText(String.valueOf(feedbackFeature.getMinRecipesWatched()));
        ((TextView) (v.findViewById(R.id.tv_min_recipe_launches))).setText(String.valueOf(feedbackFeature.getMinRecipeLaunches()));
        ((TextView) (v.findViewById(R.id.tv_min_shopping_list_created))).setText(String.valueOf(feedbackFeature.getMinShoppingListCreated()));
        ((TextView) (v.findViewById(R.id.tv_min_collection_size))).setText(String.valueOf(feedbackFeature.getMinCollectionSize()));
        ((TextView) (v.findViewById(R.id.tv_feedback_position_list))).setText(String.valueOf(feedbackFeature.getFeedbackPositionList()));
        ((TextView) (v.findViewById(R.id.tv_feedback_email))).setText(mFeatureService.getFeedbackEmail());

        // The view is returned with every field already filled in; nothing here refreshes it
        // later.
        return v;
    }
}
