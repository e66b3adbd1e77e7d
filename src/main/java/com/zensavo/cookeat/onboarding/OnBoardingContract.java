package com.zensavo.cookeat.onboarding;

import com.zensavo.cookeat.base.BasePresenter;
import com.zensavo.cookeat.base.BaseView;

/**
 * MVP Contract for OnBoardingFragment and OnBoardingPresenter
 */
public interface OnBoardingContract {

    /**
     * The presenter only calls display methods while isActive returns true.
     */
    interface View extends BaseView<Presenter> {
        /**
         * Display the logo of the brand
         * @param brandLogoResourceId the id of the logo resource
         */
        void displayBrandLogo(int brandLogoResourceId);

        /**
         * Display the title describing the current appliance
         * @param domainName the key of the current domain
         */
        void displayContent(String domainName);

        /**
         * Finish the activity which contains the fragment
         */
        void finish();
    }

    /**
     * Presenter start is called on every fragment resume.
     */
    interface Presenter extends BasePresenter {
        /**
         * Release the activity containing the view
         */
        void finish();
    }
}
