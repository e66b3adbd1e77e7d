/*
 * Loads appliances for the selection view, filtered by family when one was given and otherwise by
 * domain. Each Appliance is wrapped in a UserAppliance before the list is handed to the view. The
 * constructor registers the presenter on the view, so creating it is enough to connect both sides,
 * and start triggers the load. Both load callbacks check isActive before updating the view. Adding
 * a user appliance is passed straight to the ApplianceApi singleton rather than to the data source
 * held here.
 */
package com.zensavo.gsmodappliance.ui.selection;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the appliances selection scene.
 */
public class ApplianceSelectionPresenter implements ApplianceSelectionContract.Presenter {

    private static final String TAG = ApplianceSelectionPresenter.class.getSimpleName();

    @NonNull
    private final ApplianceDataSource mApplianceDataSource;

    @NonNull
    private final ApplianceSelectionContract.View mView;

    @NonNull
    private final String mApplianceDomain;

    /**
     * Optional; when non-null it takes precedence over the domain in loadAppliances.
     */
    @Nullable
    private final String mApplianceFamily;

    /**
     * Creates a presenter for the appliance selection scene.
     *
     * @param applianceDataSource data source used to retrieve appliance information.
     * @param view                appliance selection view.
     * @param applianceDomain     filter for the appliances domain
     * @param applianceFamily     filter for the appliances family
     */
    public ApplianceSelectionPresenter(@NonNull final ApplianceDataSource applianceDataSource,
                                       @NonNull final ApplianceSelectionContract.View view,
                                       @NonNull final String applianceDomain,
                                       @Nullable final String applianceFamily) {
        mApplianceDataSource = Preconditions.checkNotNull(applianceDataSource);
        mView = Preconditions.checkNotNull(view);
        mApplianceDomain = Preconditions.checkNotNull(applianceDomain);
        mApplianceFamily = applianceFamily;
        // Done last so the presenter's fields are all assigned before the view holds a reference
        // to it.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // No caching: every call queries the data source again.
        loadAppliances();
    }

    @Override
    public void addUserAppliance(final UserAppliance userAppliance, final UserApplianceDataSource.UserApplianceAddCallback callback) {
        ApplianceApi.getInstance().addUserAppliance(userAppliance, callback);
    }

    private void loadAppliances() {
        final ApplianceDataSource.ApplianceListCallback appliancesListCallback = new ApplianceDataSource.ApplianceListCallback() {
            @Override
            public void onSuccess(final List<Appliance> appliances) {
                // Results for a view that is no longer added are discarded.
                if (mView.isActive()) {
                    final List<UserAppliance> userAppliances = new ArrayList<>();
                    for (Appliance appliance : appliances) {
                        // A new UserAppliance wraps each appliance on every load, so the view
                        // always receives a fresh list of objects.
                        userAppliances.add(new UserAppliance(appliance));
                    }
                    mView.showAppliances(userAppliances);
                }

            }

            @Override
            public void onFailure(final Throwable throwable) {
                // The failure is logged and the view is asked for its empty state, again only
                // while it is active.
                Log.e(TAG, "Could not get appliances : " + throwable);
                if (mView.isActive()) {
                    mView.showNoAppliance();
                }
            }
        };

        // The family filter wins over the domain; the domain is used only when no family was
        // supplied.
        if (mApplianceFamily != null) {
            mApplianceDataSource.getAppliancesForFamily(mApplianceFamily, appliancesListCallback);
        } else {
            mApplianceDataSource.getAppliancesForDomain(mApplianceDomain, appliancesListCallback);
        }

    }
}
