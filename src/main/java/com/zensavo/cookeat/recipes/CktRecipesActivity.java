package com.zensavo.cookeat.recipes;

import android.os.Bundle;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.appfeedback.AppFeedbackAdapterModel;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.modappfeedback.service.FeedbackManager;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.ui.recipes.RecipesActivity;

/**
 * The app's recipe results (CookeatNavigationDictionary.CktRecipesPath): the recipes module's
 * results with the app feedback card, put in at the feedback manager's position once the list is
 * long enough, and taken out when the manager says so. A tap on the card opens the app feedback.
 */
public class CktRecipesActivity extends RecipesActivity implements FeedbackManager.FeedbackListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card is tried again each time the fragment shows recipes, since the list may have
        // been too short before.
        mSearchRecipesFragment.setOnRecipesShownListener(this::showFeedbackItem);
        FeedbackManager.getInstance().addFeedBackListener(this);
    }

    @Override
    protected void onDestroy() {
        // Added in onCreate and removed here, so the manager keeps no listener on a destroyed
        // activity.
        FeedbackManager.getInstance().removeFeedbackListener(this);
        super.onDestroy();
    }

    @Override
    public void onFeedbackItemTriggered() {
        showFeedbackItem();
    }

    @Override
    public void onFeedbackDismissed() {
        removeFeedbackItem();
    }

    @Override
    public void onFeedbackItemHasToBeTriggered() {
        showFeedbackItem();
    }

    @Override
    public void onFeedbackItemHasToBeRemoved() {
        removeFeedbackItem();
    }

    private void showFeedbackItem() {
        FeedbackManager feedbackManager = FeedbackManager.getInstance();
        int position = feedbackManager.getFeedbackPositionList();
        int itemsCount = mSearchRecipesFragment.getItemsCount();
        // The manager must allow the card for this count, the list must reach the card's position,
        // and no card may be present yet; the last check keeps repeated triggers from adding a
        // second card. With position 5 and 3 items, nothing is added.
        if (feedbackManager.shouldTriggerCustomBehavior(itemsCount) && itemsCount >= position
                && !mSearchRecipesFragment.hasAtLeastOneInstanceOfItemType(AppFeedbackAdapterModel.APP_FEEDBACK)) {
            mSearchRecipesFragment.addItemToRecyclerView(new AppFeedbackAdapterModel(R.layout.item_app_feedback,
                    (context, item) -> NavigationManager.getInstance().goTo(this, CookeatNavigationDictionary.FeedbackPath.TAG),
                    this), position);
        }
    }

    /**
     * The card stays at the position it was put in: the results of a new search replace the list.
     */
    private void removeFeedbackItem() {
        if (mSearchRecipesFragment.hasAtLeastOneInstanceOfItemType(AppFeedbackAdapterModel.APP_FEEDBACK)) {
            mSearchRecipesFragment.removeItemToRecyclerView(FeedbackManager.getInstance().getFeedbackPositionList());
        }
    }
}
