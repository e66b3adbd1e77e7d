/*
 * Drives the kitchenware declaration screen. On start it loads the kitchenware by key from the
 * local Realm store and, separately, asks the content service for a buy-online URL; the buy button
 * is shown only when a URL came back. A click either opens that URL in a browser, hands the add
 * request to the external add-kitchenware listener, or reports a "later" choice to the events
 * listener. Results reach the view only while it reports itself active. The two cached fields let
 * start run on every resume without repeating fetches that already produced a value, while a
 * missing URL is looked up again on each start.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.kitchenware.declaration;

import android.view.View;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.get.RecipesKitchenware;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.ui.analytics.events.KitchenwareDeclarationButtonEvent;
import com.zensavo.modrecipes.ui.service.AddKitchenwareButtonListener;
import com.zensavo.modrecipes.ui.service.RecipeContentApplianceShopCallback;
import com.zensavo.modrecipes.ui.service.RecipeContentService;

public class KitchenwareDeclarationPresenter implements KitchenwareDeclarationContract.Presenter {

    public static final String TAG = KitchenwareDeclarationPresenter.class.getSimpleName();

    private String mKitchenwareKey;
    private String mApplianceId;
    private String mApplianceGroup;
    /**
     * Stays null when the lookup fails or no content service exists; this hides the buy button and
     * makes the next start fetch again.
     */
    String mBuyOnlineUrl;

    private KitchenwareDeclarationContract.View mView;
    private OnKitchenwareDeclarationEventsListener mOnKitchenwareDeclarationEventsListener;
    private GSEventCollector mEventCollector;
    private AddKitchenwareButtonListener mAddKitchenWareButtonListener;
    private RecipeContentService mRecipeContentService;

    private RecipesApi mRecipesApi;
    private RecipesKitchenware mRecipesKitchenware;

    public interface OnKitchenwareDeclarationEventsListener {
        void onLaterClicked();

        void onAddKitchenwareSuccess();
    }

    public KitchenwareDeclarationPresenter(KitchenwareDeclarationContract.View view,
                                           RecipesApi recipesApi,
                                           OnKitchenwareDeclarationEventsListener onKitchenwareDeclarationEventsListener,
                                           String kitchenwareKey,
                                           String applianceId,
                                           String applianceGroup,
                                           GSEventCollector eventCollector,
                                           AddKitchenwareButtonListener addKitchenWareButtonListener,
                                           RecipeContentService recipeContentService) {
        // The view, API, events listener and the three ids are checked here, so later methods use
        // them without null checks. The event collector, add listener and content service may be
        // null and are checked at each use.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mRecipesApi = Preconditions.checkNotNull(recipesApi, "RecipesApi cannot be null!");
        mOnKitchenwareDeclarationEventsListener = Preconditions.checkNotNull(onKitchenwareDeclarationEventsListener, "OnKitchenwareDeclarationEventsListener cannot be null!");
        mKitchenwareKey = Preconditions.checkNotNull(kitchenwareKey, "kitchenwareKey cannot be null!");
        mApplianceId = Preconditions.checkNotNull(applianceId, "applianceId cannot be null!");
        mApplianceGroup = Preconditions.checkNotNull(applianceGroup, "applianceGroup cannot be null!");
        mEventCollector = eventCollector;
        mRecipeContentService = recipeContentService;
        mAddKitchenWareButtonListener = addKitchenWareButtonListener;
    }

    @Override
    public void start() {
        if (mRecipesKitchenware == null) {
            fetchRecipesKitchenware();
        }
        if (mBuyOnlineUrl == null) {
            fetchBuyOnlineUrl();
        }
    }

    /**
     * Method used to fetch the kitchenware information from the KitchenwareKey
     */
    private void fetchRecipesKitchenware() {
        // Returns the first stored kitchenware whose "key" field equals the given key, or null.
        mRecipesKitchenware = mRecipesApi.getRealm().where(RecipesKitchenware.class).equalTo("key", mKitchenwareKey).findFirst();
        if (mView.isActive()) {
            if (mRecipesKitchenware != null) {
                mView.displayKitchenware(mRecipesKitchenware);
            } else {
                // An unknown key closes the screen instead of showing an empty page.
                mView.finish();
            }
        }
    }

    void fetchBuyOnlineUrl() {
        if (mRecipeContentService != null) {
            // Both outcomes go through setBuyOnlineButtonState, which checks isActive before
            // touching the view.
            mRecipeContentService.getContentApplianceShopByApplianceId(mApplianceId, new RecipeContentApplianceShopCallback() {
                @Override
                public void onSuccess(String buyOnlineUrl) {
                    mBuyOnlineUrl = buyOnlineUrl;
                    setBuyOnlineButtonState();
                }

                @Override
                public void onFailure() {
                    mBuyOnlineUrl = null;
                    setBuyOnlineButtonState();
                }
            });
        } else {
            // Without a content service the URL stays null, so the button is hidden.
            setBuyOnlineButtonState();
        }
    }


    private void setBuyOnlineButtonState() {
        if (mView.isActive()) {
            // For example, a returned URL gives VISIBLE, while a failure or a missing service
            // gives GONE.
            mView.setBuyOnlineButtonState(mBuyOnlineUrl == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void buyOnlineClicked() {
        if (mView.isActive() && mBuyOnlineUrl != null) {
            mView.launchBrowser(mBuyOnlineUrl);
        }
        // The analytics event is recorded even when no URL is set or the view is inactive.
        if (mEventCollector != null) {
            mEventCollector.collectEvent(new KitchenwareDeclarationButtonEvent(KitchenwareDeclarationButtonEvent.PARAM_VALUE.KITCHENWARE_DECLARATION_BUY_ONLINE));
        }
    }

    @Override
    public void addKitchenwareClicked() {
        // Without a listener the click does nothing. Success goes to the events listener whether
        // or not the view is active, while a failure is shown only on an active view.
        if (mAddKitchenWareButtonListener != null) {
            mAddKitchenWareButtonListener.onButtonClicked(
                    mKitchenwareKey,
                    mApplianceId,
                    mApplianceGroup,
                    new AddKitchenwareButtonListener.OnKitchenwareAddStateCallback() {
                        @Override
                        public void onSuccess() {
                            mOnKitchenwareDeclarationEventsListener.onAddKitchenwareSuccess();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            if (mView.isActive()) {
                                mView.addKitchenwareFailure(t);
                            }
                        }
                    });
        }
    }

    @Override
    public void addKitchenwareLaterClicked() {
        // Delegates straight to the events listener, with no analytics event.
        mOnKitchenwareDeclarationEventsListener.onLaterClicked();
    }
}
