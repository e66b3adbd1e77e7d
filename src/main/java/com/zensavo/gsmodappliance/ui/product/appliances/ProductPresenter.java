/*
 * Drives the appliance-selection screen by reading the user's appliances from the API, fetching
 * the whole catalogue through the data source and telling the view what to show. start and both
 * outcomes of selectDefaultAppliances all go through loadAppliances. Two pieces of state last
 * across calls. The deletion mode is what the list rows use to choose between opening a manual and
 * removing an appliance. The finish-button state depends on whether any appliance is selected and
 * whether the first-launch selection is already done.
 */
package com.zensavo.gsmodappliance.ui.product.appliances;

import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource;
import com.zensavo.gsmodappliance.util.ApplianceUtils;
import androidx.core.util.Preconditions;
import com.zensavo.gsmodappliance.util.PrefHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ProductPresenter implements ProductContract.Presenter{

    private static final String TAG = ProductPresenter.class.getSimpleName();

    /**
     * Limits for the single-appliance shortcut in the catalogue callback: at most one domain, and
     * at most one appliance in the first domain.
     */
    private static final int MIN_APPLIANCE_NUMBER = 1;
    private static final int MIN_DOMAIN_NUMBER = 1;

    public enum DELETION_MODE {
        REMOVE, END, INACTIVE
    }

    public enum FINISH_STATE {
        ENABLE, DISABLE, INVISIBLE
    }

    private ApplianceApi mApplianceApi;
    private ApplianceDataSource mApplianceDataSource;
    private ProductContract.View mView;
    /**
     * Starts INACTIVE. The catalogue callback sets it to INACTIVE when fewer than two appliances
     * are selected and to REMOVE when two or more are, and toggleDeletionModeAppliance then flips
     * it between REMOVE and END.
     */
    private DELETION_MODE mDeletionModeAppliances;
    private FINISH_STATE mButtonFinishState;
    private boolean mAppliancesLoaded;
    /**
     * True when the filtered grouping comes back empty or the catalogue fetch fails; while true,
     * updateViewSeparatorState hides the separator.
     */
    private boolean mHasSelectedAllAppliances;

    public ProductPresenter(ApplianceApi applianceApi, ApplianceDataSource applianceDataSource, ProductContract.View view) {
        mDeletionModeAppliances = DELETION_MODE.INACTIVE;
        mButtonFinishState = FINISH_STATE.INVISIBLE;
        mAppliancesLoaded = false;
        mHasSelectedAllAppliances = false;

        mApplianceApi = Preconditions.checkNotNull(applianceApi);
        mApplianceDataSource = Preconditions.checkNotNull(applianceDataSource);
        mView = Preconditions.checkNotNull(view);

        // Called last, after the null checks, so the view receives a presenter whose collaborators
        // are all set.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // The dialog is dismissed in both catalogue callbacks, but only while the view is active.
        mView.showLoadingDialog();
        loadAppliances();
    }

    public void toggleDeletionModeAppliance() {
        // INACTIVE is left unchanged, so toggling does nothing until at least two appliances are
        // selected; otherwise REMOVE becomes END and END becomes REMOVE.
        mDeletionModeAppliances = (mDeletionModeAppliances != DELETION_MODE.INACTIVE)
                ? ((mDeletionModeAppliances == DELETION_MODE.REMOVE) ? DELETION_MODE.END : DELETION_MODE.REMOVE)
                : mDeletionModeAppliances;
        if(mView.isActive()) {
            mView.showModeAppliance(mDeletionModeAppliances);
        }
    }

    public void removeAppliance(UserAppliance appliance) {
        mApplianceApi.removeUserAppliance(appliance.getAppliance().getId(), null);
    }

    public DELETION_MODE getDeletionModeAppliances() {
        return mDeletionModeAppliances;
    }

    public FINISH_STATE getFinishState() {
        return mButtonFinishState;
    }

    @Override
    public void selectDefaultAppliances() {
        Timber.tag(TAG).d("default appliances selected");
        // Both outcomes reload the list, so the view shows whatever the API now holds whether or
        // not the defaults were added.
        mApplianceApi.selectDefaultUserAppliances(new UserApplianceDataSource.UserApplianceListAddCallback() {
            @Override
            public void onSuccess(List<UserAppliance> userAppliances) {


                loadAppliances();// will reload the adapter
            }

            @Override
            public void onFailure(Throwable t) {
                loadAppliances();// will reload the adapter
            }
        });
    }

    public void finish() {
        // Once this is true, updateFinishButtonState hides the finish button and the
        // single-appliance shortcut is no longer taken.
        PrefHelper.setFirstLaunchSelectionDone(true);
        if(mView.isActive()) {
            mView.finish();
        }
    }

    public void loadAppliances() {
        // The flag is cleared while reading and set before updateFinishButtonState, which returns
        // early while it is false.
        mAppliancesLoaded = false;
        List<UserAppliance> userAppliances = mApplianceApi.getUserAppliances();

        // Avoid checking null everywhere
        if(userAppliances == null) {
            userAppliances = Collections.emptyList();
        }

        mAppliancesLoaded = true;
        getAppliancesGroupedByDomainFiltered(userAppliances);
        updateFinishButtonState();
    }

    private void updateFinishButtonState() {
        if(!mAppliancesLoaded) return;

        // This queries the API again instead of reusing the list above, so a null result is
        // treated here as an empty list.
        List<UserAppliance> userAppliances = mApplianceApi.getUserAppliances();
        // An empty selection gives DISABLE and any appliance gives ENABLE. A completed
        // first-launch selection overrides both with INVISIBLE.
        if(userAppliances == null || userAppliances.isEmpty()) {
            mButtonFinishState = FINISH_STATE.DISABLE;
        } else {
            mButtonFinishState = FINISH_STATE.ENABLE;
        }

        if(PrefHelper.isFirstLaunchSelectionDone()) {
            mButtonFinishState = FINISH_STATE.INVISIBLE;
        }

        if(mView.isActive()) {
            mView.manageButtonFinishState(mButtonFinishState);
        }
    }

    private void getAppliancesGroupedByDomainFiltered(final List<UserAppliance> filteredAppliances) {
        mApplianceDataSource.getAppliances(new ApplianceDataSource.ApplianceListCallback() {
            @Override
            public void onSuccess(List<Appliance> appliances) {
                if (!mView.isActive()) return;

                mView.dismissLoadingDialog();

                // The deletion mode follows the selection size. Zero appliances gives INACTIVE and
                // the discover tile, and one gives INACTIVE. Two or more turn INACTIVE into REMOVE
                // and keep an existing REMOVE or END; for example, three appliances in END mode
                // stay in END.
                if (filteredAppliances.isEmpty()) {
                    mView.showDiscoverTile();
                    mDeletionModeAppliances = DELETION_MODE.INACTIVE;
                } else if (filteredAppliances.size() < 2) {
                    mDeletionModeAppliances = DELETION_MODE.INACTIVE;
                    mView.dismissDiscoverTile();
                } else if (mDeletionModeAppliances == DELETION_MODE.INACTIVE) {
                    mDeletionModeAppliances = DELETION_MODE.REMOVE;
                    mView.dismissDiscoverTile();
                }

                Map<String, List<Appliance>> filteredMap = ApplianceUtils.groupAppliancesByDomainAndFilter(appliances, filteredAppliances);

                mHasSelectedAllAppliances = filteredMap.isEmpty();

                Map<String, List<Appliance>> map = ApplianceUtils.groupAppliancesByDomain(appliances);

                int domainNumber = map.size();
                // Takes the first domain in map order; an empty catalogue counts as zero appliances.
                int applianceNumberFirstDomain = map.isEmpty() ? 0 : map.entrySet().iterator().next().getValue().size();

                if (mView.isActive()) {
                    // Shortcut example: a catalogue of one domain holding one appliance gives
                    // domainNumber 1 and applianceNumberFirstDomain 1, both within the limits. If
                    // the filtered map is also empty and the first-launch selection is not done,
                    // the first selected appliance goes to displayKitchenwareIfExist instead of
                    // the list.
                    if (!map.isEmpty() && (domainNumber <= MIN_DOMAIN_NUMBER) &&
                            (applianceNumberFirstDomain <= MIN_APPLIANCE_NUMBER) &&
                            mHasSelectedAllAppliances && !PrefHelper.isFirstLaunchSelectionDone()) {
                        Appliance appliance = filteredAppliances.get(0).getAppliance();
                        mView.displayKitchenwareIfExist(appliance);
                    } else {
                        mView.showAppliances(filteredAppliances, filteredMap, mDeletionModeAppliances);
                        updateViewSeparatorState();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Timber.tag(TAG).e("getAppliancesGroupedByDomainFiltered : could not get appliances : " + throwable);
                // Counted as everything selected, so the separator is hidden when the catalogue
                // cannot be read.
                mHasSelectedAllAppliances = true;
                updateViewSeparatorState();
                if (mView.isActive()) {
                    mView.dismissLoadingDialog();
                    mView.showNoAppliance();
                }
            }
        });
    }

    private void updateViewSeparatorState() {
        if (mView.isActive()) {
            mView.showSeparator(!mHasSelectedAllAppliances);
        }
    }
}
