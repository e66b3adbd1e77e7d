/*
 * Supplies the onboarding view with the current domain name and, when a brand key exists, the
 * matching brand logo. It then records in Hawk storage that onboarding was shown. The constructor
 * registers this presenter on the view, and start is expected to run once the view is on screen.
 */
package com.zensavo.cookeat.onboarding;

import android.text.TextUtils;

import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.splashscreen.BrandLogoHelper;
import androidx.core.util.Preconditions;
import com.orhanobut.hawk.Hawk;

/**
 * OnBoardingPresenter : the presenter responsible for the on boarding view content
 */
public class OnBoardingPresenter implements OnBoardingContract.Presenter {
    private OnBoardingContract.View mView;
    private CookeatFeatureService mFeatureService;

    public OnBoardingPresenter(OnBoardingContract.View onBoardingView, CookeatFeatureService featureService) {
        // Rejects a null view immediately, so the other methods can use mView without checks.
        mView = Preconditions.checkNotNull(onBoardingView, "onBoardingView cannot be null!");
        // Registering here makes the view and presenter point at each other as soon as the
        // presenter exists.
        mView.setPresenter(this);
        mFeatureService = featureService;
    }

    @Override
    public void finish() {
        mView.finish();
    }

    @Override
    public void start() {
        if (mView.isActive()) {
            mView.displayContent(mFeatureService.getCurrentDomainName());
            String brandKey = mFeatureService.getBrandKey();
            // No logo is set for a null or empty brand key, so the view keeps whatever image its
            // layout defines.
            if (!TextUtils.isEmpty(brandKey)) {
                mView.displayBrandLogo(BrandLogoHelper.getBrandLogo(brandKey));
            }
        }

        // Remember that the on boarding has been displayed
        if (Hawk.isBuilt()) {
            // Written even when the view is not active, but only if Hawk has been initialised;
            // otherwise the flag is not saved.
            Hawk.put("ONBOARDING_DISPLAYED", true);
        }
    }
}
