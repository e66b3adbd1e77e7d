/*
 * Keeps the user's appliances and kitchenware in the local appliance store matched with the
 * products in the authenticated DCP household profile, in both directions. When a user connects,
 * the profile is fetched. Local appliances whose first domain appears on no profile product are
 * pushed up as new products, and each profile product with a domain is pulled down as a local user
 * appliance with its kitchenware. The appliance and kitchenware saver callbacks each refetch the
 * profile and then create, delete or update the matching product, and kitchenware changes also
 * switch weighing in the recipes API. Results of product creation go to the delegate, which
 * callers watch through monitorProductsSynchronization.
 */
package com.zensavo.cookeat.appliance;

import com.zensavo.cookeat.weighing.WeighingHelper;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.api.UserAppliancesSaverInterface;
import com.zensavo.gsmodappliance.api.UserKitchenwareSaverInterface;
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource;
import com.zensavo.gsmodappliance.data.userkitchenware.UserKitchenwareDataSource;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.GSNetworkResponse;
import com.zensavo.mod.user.beans.GSResponse;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Capacity;
import com.zensavo.mod.user.data.model.Product;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.modrecipes.api.RecipesApi;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Service to synchronise the products in DCP depending on what's in the current profile
 *
 */
public class UserAppliancesAndKitchenwareService
        implements UserAppliancesSaverInterface, UserKitchenwareSaverInterface, MutableUserApplianceProductSynchronizationService {

    /**
     * The constructor is private, so getInstance always hands out this single object. Because the
     * field is static, the Koin lookup in the constructor runs when the class is first
     * initialised, and a RecipesApi definition must already be registered by then.
     */
    private final static UserAppliancesAndKitchenwareService sInstance =
            new UserAppliancesAndKitchenwareService(new BaseUserApplianceProductSynchronizationService());

    private RecipesApi mRecipesApi;

    /**
     * Used for product updates and deletions, and it only logs the outcome, so those results never
     * reach the synchronization delegate.
     */
    private final GSDCPResponseCallback sResponseCallback = new GSDCPResponseCallback() {
        @Override
        public void onResponse(GSNetworkResponse response) {
            Timber.d("onResponse GSDCPResponseCallback : %s", response);
        }

        @Override
        public void onFailure(GSNetworkError error) {
            Timber.e("onFailure GSDCPResponseCallback : %s", error);
        }
    };

    /**
     * Used only for createProduct. A response that carries a product counts as success, and every
     * outcome, failures included, is passed to notifyProductsSynchronized.
     */
    private final GSDCPCallback<Product> sCallback = new GSDCPCallback<Product>() {
        @Override
        public void onResponse(GSResponse<Product> response) {
            notifyProductsSynchronized(response.getItem() != null);
        }

        @Override
        public void onFailure(GSNetworkError error) {
            notifyProductsSynchronized(false);
        }
    };

    @Deprecated
    public static UserAppliancesAndKitchenwareService getInstance() {
        return sInstance;
    }

    /**
     * Holds the synchronization state. monitorProductsSynchronization and
     * notifyProductsSynchronized only forward to it.
     */
    private final MutableUserApplianceProductSynchronizationService mDelegate;

    private UserAppliancesAndKitchenwareService(MutableUserApplianceProductSynchronizationService delegate) {
        mDelegate = delegate;
        mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    }

    /**
     * Synchronise the user appliances into the DCP profile when the user is connected
     */
    private final GSUserManager.UserStatusChangedListener mUserStatusChangedListener = new GSUserManager.UserStatusChangedListener() {
        @Override
        public void onUserConnected() {
            // Both steps get the product list fetched before any push, so products created by the
            // push step are not part of the list the pull step walks.
            GSUserManager.getInstance().getDcpApi().getAuthenticatedProfile(new UserDataSource.GetProfileCallback() {
                @Override
                public void onProfileLoaded(Profile profile) {
                    List<Product> products = profile.getHousehold().getProducts();
                    saveNotSynchronizedUserAppliancesIntoProfile(products);
                    saveKitchenwareAndAppliancesFromProductsList(products);
                }

                @Override
                public void onProfileLoadedError(UserError userError, int errorCode) {
                    Timber.e("onFailure from getAuthenticatedProfile %s | error code : %d", userError, errorCode);
                }
            });
        }

        @Override
        public void onUserDisconnected() {
            Timber.d("onUserDisconnected");
        }
    };

    private void saveNotSynchronizedUserAppliancesIntoProfile(List<Product> products) {
        // An appliance counts as already synchronized when any profile product has the same first
        // domain, even if that product's appliance id differs. For example, a local appliance with
        // first domain "d" is skipped if any product's first domain is "d".
        List<String> domainsInDCP = getAllDomainsNamesFromProductsList(products);
        List<UserAppliance> userAppliances = ApplianceApi.getInstance().getUserAppliances();
        for (UserAppliance userAppliance : userAppliances) {
            String domainNameInCookEat = userAppliance.getAppliance().getFirstDomain();
            // Appliances without a first domain are never pushed.
            if (domainNameInCookEat != null && !domainsInDCP.contains(domainNameInCookEat)) {
                List<UserKitchenware> userKitchenwares =
                        ApplianceApi.getInstance().getUserKitchenwareFromApplianceId(userAppliance.getAppliance().getId());
                createProductAndKitchenwareInProfile(userAppliance, userKitchenwares);
            }
        }
    }

    private List<String> getAllDomainsNamesFromProductsList(List<Product> products) {
        // The set drops repeated domains; the order of the returned list is unspecified.
        Set<String> list = new HashSet<>();
        for (Product product : products) {
            String domainName = product.getFirstDomain();
            if (domainName != null) {
                list.add(domainName);
            }
        }
        ArrayList<String> domainsNames = new ArrayList<>(list);
        return domainsNames;
    }

    private void saveKitchenwareAndAppliancesFromProductsList(List<Product> products) {
        for (Product product : products) {
            saveKitchenwareAndAppliancesFromProducts(product);
        }
    }

    private void saveKitchenwareAndAppliancesFromProducts(final Product product) {
        // Products without a first domain are neither turned into user appliances nor given
        // kitchenware locally.
        if (product.getFirstDomain() == null) {
            return; // only products with a domain are handled
        }
        // The appliance lookup is asynchronous. Kitchenware is saved only after the user appliance
        // has been added successfully, and a null appliance is silently ignored.
        ApplianceApi.getInstance().getApplianceById(product.getAppliance(), new ApplianceDataSource.ApplianceCallback() {
            @Override
            public void onSuccess(final Appliance appliance) {
                if (appliance != null) {
                    saveUserApplianceFromProduct(product, appliance, new UserApplianceDataSource.UserApplianceAddCallback() {
                        @Override
                        public void onSuccess(UserAppliance object) {
                            saveUserKitchenwareFromProduct(product, appliance);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Timber.e(e, "onFailure from addUserKitchenware");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Timber.e(e, "onFailure from getApplianceById");
            }
        });
    }

    private void saveUserKitchenwareFromProduct(Product product, Appliance appliance) {
        List<UserKitchenware> userKitchenwares = new ArrayList<>();
        RealmList<String> kitchenwares = product.getKitchenwares();
        if (kitchenwares != null) {
            // Kitchenware keys are resolved within the appliance's group, and keys that do not
            // resolve are dropped.
            String groupId = appliance.getApplianceGroup().getId();

            for (String kitchenwareKey : kitchenwares) {
                Kitchenware kitchenware = ApplianceApi.getInstance().getKitchenwareByKey(kitchenwareKey, groupId);
                if (kitchenware != null) {
                    UserKitchenware userKitchenware = new UserKitchenware(kitchenwareKey,
                            appliance.getId(),
                            groupId,
                            kitchenware.isSelectable());
                    userKitchenwares.add(userKitchenware);
                }
            }

        }
        // Runs even when the product has no kitchenware list or no key resolved, in which case an
        // empty list is passed, with no callback.
        ApplianceApi.getInstance().setUserKitchenware(appliance.getId(), userKitchenwares, null);
    }

    private void saveUserApplianceFromProduct(Product product, Appliance appliance, UserApplianceDataSource.UserApplianceAddCallback callbackAddCallback) {
        ApplianceCapacity applianceCapacity = null;
        List<ApplianceCapacity> applianceCapacities = appliance.getCapacities();
        // The loop keeps the last capacity whose quantity equals the product's. With capacities 4,
        // 6 and 6 and a product quantity of 6, the second 6 is chosen. If nothing matches or the
        // product has no capacity, the user appliance is created with a null capacity.
        for (ApplianceCapacity capacity : applianceCapacities) {
            Capacity capacityProduct = product.getCapacity();
            if (capacityProduct != null && capacity.getQuantity() == capacityProduct.getQuantity()) {
                applianceCapacity = capacity;
            }
        }
        UserAppliance userAppliance = new UserAppliance(appliance, applianceCapacity);

        ApplianceApi.getInstance().addUserAppliance(userAppliance, callbackAddCallback);
    }

    private void createProductAndKitchenwareInProfile(UserAppliance userAppliance, List<UserKitchenware> userKitchenwares) {
        // Builds the remote product only from local data: the appliance id, the selected capacity
        // if there is one, and the kitchenware ids.
        Product product = new Product();
        // Set appliance id
        product.setAppliance(userAppliance.getAppliance().getId());

        // Set quantity and unit
        ApplianceCapacity applianceCapacity = userAppliance.getSelectedCapacity();
        // Without a selected capacity, the product is sent with no capacity at all.
        if (applianceCapacity != null) {
            Capacity productCapacity = new Capacity();
            productCapacity.setQuantity(applianceCapacity.getQuantity());
            productCapacity.setUnit(applianceCapacity.getUnit());
            product.setCapacity(productCapacity);
        }

        // Set kitchenwares
        RealmList<String> kitchenwares = new RealmList<>();
        for (UserKitchenware userKitchenware : userKitchenwares) {
            kitchenwares.add(userKitchenware.getKitchenwareId());
        }
        product.setKitchenwares(kitchenwares);

        Timber.d("createProduct : " + userAppliance.getAppliance().getId() + " " + userAppliance.getAppliance().getName());
        // The result arrives in sCallback, which reports success or failure to the delegate.
        GSUserManager.getInstance().getProductApi().createProduct(product, sCallback);
    }

    public void startUserConnectionListener() {
        GSUserManager.getInstance().addUserStatusChangedListener(mUserStatusChangedListener);
    }

    public void stopUserConnectionListener() {
        GSUserManager.getInstance().removeUserStatusChangedListener(mUserStatusChangedListener);
    }

    @Override
    public void onApplianceAdded(final UserAppliance userAppliance) {

        final String applianceId = userAppliance.getAppliance().getId();
        String applianceGroupId = userAppliance.getAppliance().getApplianceGroup().getId();
        // In-pack kitchenware is selected only when the appliance has a group and has no user
        // kitchenware yet, so adding an appliance that already has kitchenware leaves that
        // kitchenware untouched.
        if (applianceGroupId != null && ApplianceApi.getInstance().getUserKitchenwareCount(applianceId, null) == 0) {  //no existing user kitchenware yet, select the in-pack ones
            ApplianceApi.getInstance().selectInPackUserKitchenware(applianceId, applianceGroupId);
        }

        GSUserManager.getInstance().getDcpApi().getAuthenticatedProfile(new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                // If any profile product already uses this appliance id, nothing is created.
                for (Product product : profile.getHousehold().getProducts()) {
                    if (product.getAppliance().equals(applianceId)) {
                        return;
                    }
                }
                // The product is created with an empty kitchenware list, so in-pack kitchenware
                // selected above is not part of this product.
                createProductAndKitchenwareInProfile(userAppliance, new ArrayList<UserKitchenware>());
            }

            @Override
            public void onProfileLoadedError(UserError userError, int errorCode) {
                Timber.e("onFailure onApplianceAdded %s | error code : %d", userError, errorCode);
            }
        });
    }

    @Override
    public void onApplianceRemoved(final String applianceId) {
        // Local kitchenware is cleared first, and the profile deletion follows whether that
        // removal succeeds or fails.
        ApplianceApi.getInstance().removeUserKitchenwareFromApplianceId(applianceId,
                new UserKitchenwareDataSource.UserKitchenwareListRemoveCallback() {
                    @Override
                    public void onSuccess(List<UserKitchenware> object) {
                        removeApplianceIntoProfile(applianceId);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        removeApplianceIntoProfile(applianceId);
                    }
                });
    }

    private void removeApplianceIntoProfile(final String applianceId) {
        GSUserManager.getInstance().getDcpApi().getAuthenticatedProfile(new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                // Every product with a matching appliance id is deleted, not only the first one.
                for (Product product : profile.getHousehold().getProducts()) {
                    if (product.getAppliance().equals(applianceId)) {
                        Timber.d("deleteProduct : %s", applianceId);
                        GSUserManager.getInstance().getProductApi().deleteProduct(product.getIdentifier().getFunctionalId(), sResponseCallback);
                    }
                }
            }

            @Override
            public void onProfileLoadedError(UserError userError, int errorCode) {
                Timber.e("onFailure onApplianceRemoved %s | error code : %d", userError, errorCode);
            }
        });
    }

    @Override
    public void onKitchenwareAdded(final String applianceId) {
        // Weighing is switched on only when a kitchen scale is present after the addition. The
        // profile update runs either way.
        if (WeighingHelper.hasKitchenScaleKitchenware()) {
            mRecipesApi.setWeighingAvailable(true);
        }
        updateKitchenwareInProfile(applianceId);
    }

    @Override
    public void onKitchenwareRemoved(final String applianceId) {
        // Weighing is switched off only when no kitchen scale remains. The profile update runs
        // either way.
        if (!WeighingHelper.hasKitchenScaleKitchenware()) {
            mRecipesApi.setWeighingAvailable(false);
        }
        updateKitchenwareInProfile(applianceId);
    }

    @Override
    public void monitorProductsSynchronization(Function1<? super Boolean, Unit> callback) {
        mDelegate.monitorProductsSynchronization(callback);
    }

    @Override
    public void notifyProductsSynchronized(boolean synchronizationSucceeded) {
        mDelegate.notifyProductsSynchronized(synchronizationSucceeded);
    }

    private void updateKitchenwareInProfile(final String applianceId) {
        GSUserManager.getInstance().getDcpApi().getAuthenticatedProfile(new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                // Each matching product gets its kitchenware list replaced by the current local
                // kitchenware for the appliance, and the whole product is sent as an update. If no
                // product matches, nothing is sent.
                for (Product product : profile.getHousehold().getProducts()) {
                    if (product.getAppliance().equals(applianceId)) {
                        List<UserKitchenware> userKitchenwares =
                                ApplianceApi.getInstance().getUserKitchenwareFromApplianceId(applianceId);

                        RealmList<String> kitchenwares = new RealmList<>();
                        for (UserKitchenware userKitchenware : userKitchenwares) {
                            kitchenwares.add(userKitchenware.getKitchenwareId());
                        }
                        product.setKitchenwares(kitchenwares);

                        GSUserManager.getInstance().getProductApi().updateProduct(product, sResponseCallback);
                    }
                }
            }

            @Override
            public void onProfileLoadedError(UserError userError, int errorCode) {
                Timber.e("onFailure onKitchenwareAdded %s | error code : %d", userError, errorCode);
            }
        });
    }
}
