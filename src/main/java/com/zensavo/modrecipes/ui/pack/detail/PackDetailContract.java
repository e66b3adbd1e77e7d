package com.zensavo.modrecipes.ui.pack.detail;

import android.app.Activity;

import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;

import java.util.List;

/**
 * Contract for PackDetail Fragment and its Presenter.
 */
public interface PackDetailContract {

    /**
     * Presenter part of PackDetail Fragment
     */
    interface Presenter extends BasePresenter {
        /**
         * The view calls this only when getPackBinary() is non-null.
         */
        void transferPackToAppliance();

        /**
         * Called from the view's onPause, mirroring start() in onResume.
         */
        void stop();

        /**
         * The activity passed in may be null when the fragment is detached.
         */
        void goToRecipesList(Activity activity);

        /**
         * Null means no transfer is possible yet.
         */
        byte[] getPackBinary();

        String getPackId();

        /**
         * Read in onViewCreated, before start(), so it must work as soon as the presenter is
         * built.
         */
        String getPackName();
    }

    /**
     * View part of PackDetail Fragment
     */
    interface View extends BaseView<Presenter> {

        /**
         * Refresh the list of PackView contained in View.
         *
         * @param recipes the list of String put in the View
         */
        void showRecipesInPack(List<String> recipes);

        /**
         * Set Image to be displayed in PackView.
         *
         * @param imageUrl the url of the Image to be displayed in PackView
         */
        void showImage(String imageUrl);

        /**
         * Set Pack Name in the View.
         *
         * @param name of the pack.
         */
        void showName(String name);

        /**
         * Show error when loading details of the pack (recipes when it's done)
         */
        void showLoadPackDetailError();

        /**
         * Enables the download of the pack.
         */
        void enableTransferPack();

        /**
         * Finishes the view signaling a transfer is starting.
         */
        void backForBinaryTransfer();
    }
}
