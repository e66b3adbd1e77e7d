package com.zensavo.modrecipes.ui.healthy;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationListItem;

import java.util.List;

/**
 * Contract between the nutritional information screen and its presenter; the presenter drives
 * every state change of the view.
 */
public interface NutritionalInformationContract {

    /**
     * Implementations are expected to tolerate calls only while isActive() returns true; the
     * presenter checks it before most calls.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Show unavailable content item.
         * @param visuelResId res id of the displayed illustration
         * @param messageResId res id of the displayed message
         */
        void showUnavailableContent(@DrawableRes int visuelResId, @StringRes int messageResId);

        /**
         * Show items on the nutritional info view.
         * @param nutritionalInformationDataList items to display
         */
        void showNutritionalInformation(List<NutritionalInformationListItem> nutritionalInformationDataList);

        /**
         * Show generic loading error.
         */
        void showLoadingContentError();

        /**
         * Show loading content in progress.
         */
        void showLoadingContentInProgress();

        /**
         * Show knowing more button.
         * @param knowingMoreTitle text to display on button
         * @param portalId identifier of the portal card used to display page
         * @param portalLocaleCode identifier of the locale used to display page
         */
        void showKnowingMore(String knowingMoreTitle, String portalId, String portalLocaleCode);

        /**
         * Get the event collector.
         * @return the event collector
         */
        GSEventCollector getEventCollector();

    }

    /**
     * start() triggers the first load; the same load is reused for retry.
     */
    interface Presenter extends BasePresenter {

        /**
         * Load nutritional information from the recipes data source and {@link com.zensavo.modrecipes.ui.service.RecipeContentService}
         */
        void loadNutritionalInformation();

    }


}
