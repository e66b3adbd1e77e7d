/*
 * Loads the kitchenware of one appliance group, marks each item selected when the user's saved
 * kitchenware for that group has the same key, and gives the view grouped rows with headers.
 * Saving adds a record for each selected item, then, only after the add succeeds, removes records
 * for each unselected one, and only after both succeed tells the view to finish. Every view call
 * apart from setPresenter is guarded by isActive, so callbacks arriving after the fragment is
 * detached are dropped.
 */
package com.zensavo.gsmodappliance.ui.product.kitchenware;

import androidx.annotation.NonNull;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.data.kitchenware.KitchenwareDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.data.userkitchenware.UserKitchenwareDataSource;
import com.zensavo.gsmodappliance.util.EnumKitchenwareType;
import androidx.core.util.Preconditions;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class KitchenwarePresenter implements KitchenwareContract.Presenter {

    private KitchenwareContract.View mView;
    private KitchenwareDataSource mKitchenwareDataSource;
    private UserKitchenwareDataSource mUserKitchenwareDataSource;
    private String mApplianceId;
    private String mApplianceGroup;

    public KitchenwarePresenter(@NonNull KitchenwareContract.View view, @NonNull KitchenwareDataSource kitchenwareDataSource,
                                @NonNull UserKitchenwareDataSource userKitchenwareDataSource, String applianceId, String applianceGroup) {
        mView = Preconditions.checkNotNull(view);
        // Registers itself with the view during construction, so the fragment has its presenter
        // before onResume calls start.
        mView.setPresenter(this);
        mKitchenwareDataSource = Preconditions.checkNotNull(kitchenwareDataSource);
        mUserKitchenwareDataSource = Preconditions.checkNotNull(userKitchenwareDataSource);
        mApplianceId = applianceId;
        mApplianceGroup = applianceGroup;
    }

    @Override
    public void start() {
        loadKitchenware();
    }

    @Override
    public void loadKitchenware() {
        if (mView.isActive()) {
            // The loading state set here is cleared by showKitchenware or showLoadingError; the
            // empty-list path calls finish without clearing it.
            mView.setLoadingState(true);
        }
        mKitchenwareDataSource.getKitchenware(mApplianceGroup, true, null, new KitchenwareDataSource.KitchenwareListCallback() {
            @Override
            public void onSuccess(List<Kitchenware> items) {
                if (mView.isActive()) {
                    if (items.isEmpty()) {
                        // Nothing to pick, leave the selection screen directly
                        mView.finish();
                    } else {
                        mView.showKitchenware(getKitchenwareAdapterItemsFromList(items));
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (mView.isActive()) {
                    mView.showLoadingError();
                }
            }
        });
    }

    @Override
    public void updateUserKitchenware(List<Kitchenware> kitchenwareToListRegister, List<Kitchenware> kitchenwareToRemove) {
        List<UserKitchenware> userKitchenwaresToAdd = new ArrayList<>();
        for (Kitchenware kitchenware : kitchenwareToListRegister) {
            // Null entries in the selected list are skipped.
            if (kitchenware != null) {
                userKitchenwaresToAdd.add(new UserKitchenware(kitchenware.getKey(), mApplianceId,
                        kitchenware.getApplianceGroup(), kitchenware.isSelectable()));
            }
        }
        // The add runs even when nothing is selected, with an empty list, so removals still
        // follow.
        mUserKitchenwareDataSource.addUserKitchenware(userKitchenwaresToAdd, new UserKitchenwareDataSource.UserKitchenwareListAddCallback() {
            @Override
            public void onSuccess(List<UserKitchenware> userKitchenware) {
                List<UserKitchenware> userKitchenwaresToRemove = new ArrayList<>();
                for (Kitchenware kitchenware : kitchenwareToRemove) {
                    // Items without a key are left out of the removal list.
                    if (kitchenware.getKey() != null) {
                        userKitchenwaresToRemove.add(new UserKitchenware(kitchenware.getKey(), mApplianceId,
                                kitchenware.getApplianceGroup(), kitchenware.isSelectable()));
                    }
                }
                mUserKitchenwareDataSource.removeUserKitchenware(userKitchenwaresToRemove,
                        new UserKitchenwareDataSource.UserKitchenwareListRemoveCallback() {
                            @Override
                            public void onSuccess(List<UserKitchenware> kitchenwares) {
                                // Goes through the presenter's own finish so the isActive check
                                // still applies.
                                KitchenwarePresenter.this.finish();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                if (mView.isActive()) {
                                    mView.showLoadingError();
                                }
                            }
                        });
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed add stops the save before any removal is attempted.
                if (mView.isActive()) {
                    mView.showLoadingError();
                }
            }
        });
    }

    @Override
    public void finish() {
        if (mView.isActive()) {
            mView.finish();
        }
    }

    private List<KitchenwareAdapterItem> getKitchenwareAdapterItemsFromList(List<Kitchenware> kitchenwares) {
        List<KitchenwareAdapterItem> items = new ArrayList<>();
        List<KitchenwareAdapterItem> basicKitchenware = new ArrayList<>();
        List<KitchenwareAdapterItem> inPackKitchenware = new ArrayList<>();

        // The user's saved kitchenware is read once for the group, then scanned for each loaded
        // item.
        RealmResults<UserKitchenware> userKitchenware = mUserKitchenwareDataSource.getUserKitchenwareFromApplianceGroup(mApplianceGroup);

        for (Kitchenware kitchenware : kitchenwares) {
            // Selection starts from whether the user already has this item, and that value also
            // becomes the item's initial selection.
            KitchenwareAdapterItem item = new KitchenwareAdapterItem(kitchenware, doesUserKitchenwareListContainKitchenware(userKitchenware, kitchenware));
            if (kitchenware.isType(EnumKitchenwareType.IN_PACK)) {
                inPackKitchenware.add(item);
            } else {
                basicKitchenware.add(item);
            }
        }
        // A group gets its header only when it has items; for example loaded items [x in pack, y,
        // z] give [header, x, header, y, z], and with no in-pack items only the second header and
        // its rows appear.
        if (!inPackKitchenware.isEmpty()) {
            items.add(new KitchenwareAdapterItem(R.string.applianceselection_kitchenwareselection_basic_view_title));
            items.addAll(inPackKitchenware);
        }
        if (!basicKitchenware.isEmpty()) {
            items.add(new KitchenwareAdapterItem(R.string.applianceselection_kitchenwareselection_complementary_view_title));
            items.addAll(basicKitchenware);
        }

        return items;
    }

    private static boolean doesUserKitchenwareListContainKitchenware(List<UserKitchenware> userKitchenwares, Kitchenware kitchenware) {
        // Linear scan for each item, stopping at the first matching key; saved entries with a null
        // kitchenware id never match.
        for (UserKitchenware itUserKitchenware : userKitchenwares) {
            String kitchenwareId = itUserKitchenware.getKitchenwareId();
            if (kitchenwareId != null && kitchenwareId.equals(kitchenware.getKey())) {
                return true;
            }
        }
        return false;
    }
}
