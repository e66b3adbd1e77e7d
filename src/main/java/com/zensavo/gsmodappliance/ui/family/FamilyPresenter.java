/*
 * Loads a domain's appliances from ApplianceDataSource and passes them to the family view grouped
 * by family. It registers itself with the view on construction. Each start call issues a new
 * request, and the callback updates the view only while the view is still active.
 */
package com.zensavo.gsmodappliance.ui.family;

import android.util.Log;

import androidx.annotation.NonNull;

import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.util.ApplianceUtils;
import androidx.core.util.Preconditions;

import java.util.List;

public class FamilyPresenter implements FamilyContract.Presenter {
    private static final String TAG = FamilyPresenter.class.getSimpleName();

    private ApplianceDataSource mApplianceDataSource;
    private FamilyContract.View mView;
    private String mApplianceDomain;

    public FamilyPresenter(@NonNull ApplianceDataSource applianceDataSource,
                           @NonNull FamilyContract.View view,
                           @NonNull String applianceDomain) {
        // All three arguments are required; checkNotNull throws on null before the view is told
        // about this presenter.
        mApplianceDataSource = Preconditions.checkNotNull(applianceDataSource);
        mApplianceDomain = Preconditions.checkNotNull(applianceDomain);
        mView = Preconditions.checkNotNull(view);
        // Hands this presenter to the view, which is how FamilyFragment gets its mPresenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        loadFamilies();
    }

    private void loadFamilies() {
        mApplianceDataSource.getAppliancesForDomain(mApplianceDomain, new ApplianceDataSource
                .ApplianceListCallback() {

            @Override
            public void onSuccess(List<Appliance> appliancesList) {
                if (mView.isActive()) {
                    // ApplianceUtils.groupAppliancesByFamily turns the flat list into the
                    // family-keyed map the adapter expects.
                    mView.showAppliances(ApplianceUtils.groupAppliancesByFamily(appliancesList));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A failure is logged and the view shows its no-appliance state; there is no
                // retry.
                Log.e(TAG, "Could not get appliances : " + error);
                if (mView.isActive()) {
                    mView.showNoAppliance();
                }
            }
        });
    }
}
