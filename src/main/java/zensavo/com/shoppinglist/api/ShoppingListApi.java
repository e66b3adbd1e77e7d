/*
 * Singleton front end to the shopping list Realm store, built on the shared AbsGSCoreApi base.
 * initialize must be called with a context and a module config before getInstance. The first
 * getInstance runs the base init and the navigator setup, then checks that a Realm and a service
 * exist. Writes run as asynchronous Realm transactions on a background Realm and report through
 * ShoppingListCallback. Reads start async queries. Each query's change listener fires once,
 * removes itself and posts the results to the main thread. Schema version 1 is reached from
 * version 0 through a migration that adds one field.
 */
package zensavo.com.shoppinglist.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.modcore.AbsGSCoreApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.filter.AbsGSFilter;
import com.zensavo.modnavigation.service.NavigationManager;

import zensavo.com.shoppinglist.api.beans.ShoppingListItem;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.navigation.ShoppingListNavigator;
import zensavo.com.shoppinglist.navigation.ShoppingListNavigatorImpl;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmMigration;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ShoppingListApi extends AbsGSCoreApi<AbsGSFilter, ShoppingListObject> {

    public static final String TAG = "shoppinglist";

    ////////////////////////////////////////////////
    /// Variables
    ////////////////////////////////////////////////

    private static final int REALM_SCHEMA_VERSION = 1;
    private static final String REALM_NAME = "shoppinglist.realm";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ShoppingListApi sShoppingListApi;
    /**
     * Set by initialize. Read by the constructor, the navigator lookup and the base-class getters.
     */
    private static Context sContext;
    /**
     * Chooses the navigator source. resetAndReconfigure can replace it later.
     */
    private static GSModuleConfig sModuleConfig;
    private ShoppingListNavigator mShoppingListNavigator;
    private OnShoppingListDetailDialogCallback mOnShoppingListDetailDialogCallback;

    /**
     * Realm objects
     */
    private RealmResults<ShoppingListObject> mAllShoppingListsResults = null;
    /**
     * Same role as above, for the newest getShoppingList query.
     */
    private RealmResults<ShoppingListObject> mShoppingListResults = null;
    /**
     * Keeps every pending readAllShoppingLists result reachable until its listener runs. The set
     * compares by identity, so each result object is tracked separately whatever its equals says.
     */
    private final Set<RealmResults<ShoppingListObject>> mPendingReadResults =
            Collections.newSetFromMap(new IdentityHashMap<>());

    ////////////////////////////////////////////////
    /// Constructor & init
    ////////////////////////////////////////////////

    private ShoppingListApi() {
        // Must create the Realm and the service; getInstance checks both right after construction.
        init();

        // Runs after init and needs sContext, so initialize must already have been called.
        getShoppingListNavigator().initNavigator(sContext);
    }

    ////////////////////////////////////////////////
    /// Initialization and singleton
    ////////////////////////////////////////////////

    public static void initialize(Context appContext, GSModuleConfig config) {
        sContext = appContext;
        sModuleConfig = config;
    }

    public static ShoppingListApi getInstance() {
        // Precondition: initialize has supplied both the context and the config.
        if (sContext == null || sModuleConfig == null) {
            throw new IllegalArgumentException("Impossible to get the instance. " +
                    "This class must be initialized before");
        }
        if (sShoppingListApi == null) {
            synchronized (ShoppingListApi.class) {
                if (sShoppingListApi == null) {
                    sShoppingListApi = new ShoppingListApi();
                    // Both come from the base init called in the constructor.
                    if (sShoppingListApi.getRealm() == null || sShoppingListApi.mService == null) {
                        throw new IllegalArgumentException("Impossible to get the instance. " +
                                "This class must call AbsGSCoreApi.init() in its constructor !");
                    }
                }
            }
        }
        return sShoppingListApi;
    }

    ////////////////////////////////////////////////
    /// Override from AbsGSCoreApi if necessary
    ////////////////////////////////////////////////

    public ShoppingListNavigator getShoppingListNavigator() {
        // Uses the navigator supplied by a ShoppingListModuleConfig. Any other config gets a
        // default navigator, after NavigationManager is initialised with empty strings. The result
        // is cached, so a later resetAndReconfigure keeps the same navigator.
        if (mShoppingListNavigator == null) {
            if (sModuleConfig instanceof ShoppingListModuleConfig) {
                mShoppingListNavigator = ((ShoppingListModuleConfig) sModuleConfig).getShoppingListNavigator();
            } else {
                NavigationManager.init("", "");
                mShoppingListNavigator = new ShoppingListNavigatorImpl();
            }
        }
        return mShoppingListNavigator;
    }

    @Override
    public Context getContext() {
        return sContext;
    }

    @Override
    public GSModuleConfig getModuleConfiguration() {
        return sModuleConfig;
    }

    @Override
    public Object getRealmModule() {
        return new ShoppingListRealmModule();
    }

    @Override
    protected RealmMigration getDefaultRealmMigration() {
        // Runs when the stored schema version is older than REALM_SCHEMA_VERSION. Moving from 0,
        // it adds hasBeenFocusedByUser and sets it true on every existing list, the same value
        // markCurrentShoppingListsAsConsulted writes.
        return (realm, oldVersion, newVersion) -> {
            // DynamicRealm exposes an editable schema.
            RealmSchema schema = realm.getSchema();
            if (oldVersion == 0) {
                schema.get("ShoppingListObject")
                        .addField("hasBeenFocusedByUser", boolean.class)
                        .transform(obj -> obj.setBoolean("hasBeenFocusedByUser", true));
            }
        };
    }


    @Override
    public String getRealmName() {
        return REALM_NAME;
    }

    @Override
    public Class getRetrofitInterfaceClass() {
        return RetrofitShoppingListInterface.class;
    }

    @Override
    protected int getRealmSchemaVersion() {
        return REALM_SCHEMA_VERSION;
    }

    /**
     * Get Objects from Realm
     */
    @Override
    public void query(AbsGSFilter absTemplateFilter, String searchText, Sort sort, GSQueryCallback<ShoppingListObject> callback) {
        // Builds a ShoppingListQuery, narrowed by the filter when one is given. The results go to
        // the callback synchronously, before this method returns. A GSQueryException goes to
        // onQueryFail instead.
        try {
            RealmResults<ShoppingListObject> queryResult;
            if (absTemplateFilter == null) {
                ShoppingListQuery query = new ShoppingListQuery();
                queryResult = query.getResult(searchText, sort);
            } else {
                ShoppingListQuery query = new ShoppingListQuery();
                queryResult = ((ShoppingListQuery) query.withFilter(absTemplateFilter)).getResult(searchText, sort);
            }
            callback.onQuerySuccess(queryResult);
        } catch (GSQueryException e) {
            e.printStackTrace();
            callback.onQueryFail(e);
        }
    }

    /**
     * Swaps the module config and reruns the base service setup. The cached navigator is kept.
     */
    public void resetAndReconfigure(GSModuleConfig newConfig) {
        sModuleConfig = newConfig;
        initService();
    }

    ////////////////////////////////////////////////
    /// Managing methods
    ////////////////////////////////////////////////

    /**
     * To add a ShoppingList
     *
     * @param item
     * @param listener
     */
    public void createShoppingList(final ShoppingListObject item, final ShoppingListCallback<ShoppingListObject> listener) {
        // Copies the unmanaged item into Realm on a background thread. On success it reports that
        // same unmanaged item, wrapped in a one-element list, on the main thread. Errors are
        // posted to the main thread as well, and a null listener is allowed.
        final Realm realm = getRealm();
        realm.executeTransactionAsync(
                bgRealm -> bgRealm.copyToRealm(item),
                () -> {
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(Collections.singletonList(item)));
                    }
                },
                error -> {
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(error));
                    }
                }
        );
        realm.close();
    }

    /**
     * To get all ShoppingList
     *
     * @param listener
     */
    public void readAllShoppingLists(final ShoppingListCallback<ShoppingListObject> listener) {
        // Each call starts its own async query sorted by name, so overlapping calls do not cancel
        // each other as they do in getAllShoppingLists. The first notification comes when the
        // query completes. It removes the listener and the tracking entry, then posts the results
        // to the main thread.
        final Realm realm = getRealm();
        final RealmResults<ShoppingListObject> shoppingLists = realm
                .where(ShoppingListObject.class)
                .sort("name")
                .findAllAsync();
        mPendingReadResults.add(shoppingLists);
        shoppingLists.addChangeListener((results, changeSet) -> {
            shoppingLists.removeAllChangeListeners();
            mPendingReadResults.remove(shoppingLists);
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(results));
            }
        });
    }

    /**
     * To get all ShoppingList
     *
     * @param listener
     */
    public void getAllShoppingLists(final ShoppingListCallback<ShoppingListObject> listener) {
        // Only the newest request is served. The previous query's listeners are removed first, so
        // a caller whose query had not finished is never called back.
        if (mAllShoppingListsResults != null) {
            mAllShoppingListsResults.removeAllChangeListeners();
        }
        mAllShoppingListsResults = getRealm().where(ShoppingListObject.class).sort("name").findAllAsync();
        mAllShoppingListsResults.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<ShoppingListObject>>() {
            @Override
            public void onChange(@NonNull final RealmResults<ShoppingListObject> results,
                                 @NonNull final OrderedCollectionChangeSet changeSet) {
                if (listener != null) {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(results));
                }
                // One-shot: only this listener is removed after the first delivery.
                mAllShoppingListsResults.removeChangeListener(this);
            }
        });
    }

    /**
     * Same one-shot, newest-wins pattern for a single id. The delivered list is empty when no
     * shopping list has that id.
     */
    public void getShoppingList(final String id, final ShoppingListCallback<ShoppingListObject> listener) {
        if (mShoppingListResults != null) {
            mShoppingListResults.removeAllChangeListeners();
        }
        mShoppingListResults = getRealm().where(ShoppingListObject.class)
                .equalTo("id", id)
                .findAllAsync();
        mShoppingListResults.addChangeListener((results, changeSet) -> {
            mShoppingListResults.removeAllChangeListeners();
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(results));
            }
        });
    }

    /**
     * Sets the discovered flag on every stored list in one background transaction. No completion
     * or failure is reported.
     */
    public void markAllShoppingListsAsDiscovered() {
        final Realm realm = getRealm();
        realm.executeTransactionAsync(bgRealm -> {
            RealmResults<ShoppingListObject> shoppingLists = bgRealm
                    .where(ShoppingListObject.class)
                    .findAll();
            // marking all shopping list as "discovered"
            for (ShoppingListObject sl : shoppingLists) {
                sl.setAlreadyDiscovered(true);
            }
        });
        realm.close();
    }

    /**
     * Sets hasBeenFocusedByUser on the list with this id. An unknown id changes nothing.
     */
    public void markCurrentShoppingListsAsConsulted(String id) {
        final Realm realm = getRealm();
        realm.executeTransactionAsync(bgRealm -> {

            // marking current shopping list as "consulted"
            ShoppingListObject sl = bgRealm
                    .where(ShoppingListObject.class)
                    .equalTo("id", id)
                    .findFirst();

            if (sl != null) {
                sl.setHasBeenFocusedByUser(true);
            }
        });
        realm.close();
    }

    /**
     * To add Item to a shopping list
     *
     * @param shoppingListId
     * @param itemText
     */
    public void addItemToShoppingList(final String shoppingListId, final String itemText) {
        // Adds the item without reporting completion.
        addItemToShoppingList(shoppingListId, itemText, null);
    }

    public void addItemToShoppingList(final String shoppingListId, final String itemText,
                                      final ShoppingListCallback<ShoppingListItem> listener) {
        final Realm realm = getRealm();
        // The item is created unmanaged on the calling thread and attached inside the transaction.
        // If no list has that id, nothing is stored, yet the listener is still told it succeeded.
        final ShoppingListItem item = new ShoppingListItem();
        item.setName(itemText);
        realm.executeTransactionAsync(bgRealm -> {
            final RealmResults<ShoppingListObject> shoppingLists = bgRealm
                    .where(ShoppingListObject.class)
                    .equalTo("id", shoppingListId)
                    .findAll();
            if (!shoppingLists.isEmpty()) {
                ShoppingListObject shoppingList = shoppingLists.first();
                shoppingList.getItems().add(item);
            }
        }, () -> {
            if (listener != null) {
                // Unlike createShoppingList, this callback is not posted through a main-thread
                // Handler.
                listener.onSuccess(Collections.singletonList(item));
            }
        });
        realm.close();
    }

    /**
     * To delete a ShoppingList
     *
     * @param shoppingListId
     */
    public void deleteShoppingList(final String shoppingListId, final ShoppingListCallback<ShoppingListObject> listener) {
        // Deletes the first list matching the id. The listener gets null rather than a list, even
        // when nothing matched. No error callback is given, so a failed transaction reaches no
        // listener.
        final Realm realm = getRealm();
        realm.executeTransactionAsync(bgRealm -> {
            final RealmResults<ShoppingListObject> shoppingLists = bgRealm
                    .where(ShoppingListObject.class)
                    .equalTo("id", shoppingListId)
                    .findAll();
            if (!shoppingLists.isEmpty()) {
                ShoppingListObject shoppingList = shoppingLists.first();
                shoppingList.deleteFromRealm();
            }
        }, () -> {
            if (listener != null) {
                listener.onSuccess(null);
            }
        });
        realm.close();
    }

    /**
     * Deletes one item by its own id, independent of the list it belongs to. It follows the same
     * null-on-success, no-failure-callback rules as deleteShoppingList.
     */
    public void deleteShoppingListItem(final String shoppingListItemId, final ShoppingListCallback<ShoppingListItem> listener) {
        final Realm realm = getRealm();
        realm.executeTransactionAsync(bgRealm -> {
            final RealmResults<ShoppingListItem> shoppingLists = bgRealm
                    .where(ShoppingListItem.class)
                    .equalTo("id", shoppingListItemId)
                    .findAll();
            if (!shoppingLists.isEmpty()) {
                ShoppingListItem shoppingList = shoppingLists.first();
                shoppingList.deleteFromRealm();
            }
        }, () -> {
            if (listener != null) {
                listener.onSuccess(null);
            }
        });
        realm.close();
    }

    /**
     * Also stamps the check time with the current date, whether the item becomes checked or
     * unchecked.
     */
    public void updateShoppingListItemChecked(final String shoppingListItemId,
                                              final boolean checked) {
        final Realm realm = getRealm();
        realm.executeTransactionAsync(bgRealm -> {
            final RealmResults<ShoppingListItem> shoppingLists = bgRealm
                    .where(ShoppingListItem.class)
                    .equalTo("id", shoppingListItemId)
                    .findAll();
            if (!shoppingLists.isEmpty()) {
                ShoppingListItem shoppingList = shoppingLists.first();
                shoppingList.setChecked(checked);
                shoppingList.setDateChecked(new Date());
            }
        });
        realm.close();
    }

    /**
     * Renames the first item with this id. No completion is reported.
     */
    public void updateShoppingListItemName(final String shoppingListItemId, final String newName) {
        final Realm realm = getRealm();
        realm.executeTransactionAsync(bgRealm -> {
            final RealmResults<ShoppingListItem> shoppingLists = bgRealm
                    .where(ShoppingListItem.class)
                    .equalTo("id", shoppingListItemId)
                    .findAll();
            if (!shoppingLists.isEmpty()) {
                ShoppingListItem shoppingList = shoppingLists.first();
                shoppingList.setName(newName);
            }
        });
        realm.close();
    }

    /**
     * The id matched here is a shopping list id, and the list's name becomes the new title.
     */
    public void updateShoppingListTitle(final String shoppingListItemId, final String newTitle) {
        final Realm realm = getRealm();
        realm.executeTransactionAsync(bgRealm -> {
            final RealmResults<ShoppingListObject> shoppingLists = bgRealm
                    .where(ShoppingListObject.class)
                    .equalTo("id", shoppingListItemId)
                    .findAll();
            if (!shoppingLists.isEmpty()) {
                ShoppingListObject shoppingList = shoppingLists.first();
                shoppingList.setName(newTitle);
            }
        });
        realm.close();
    }

    /**
     * Holds a callback that other code reads. This class stores it but never calls it.
     */
    public OnShoppingListDetailDialogCallback getOnShoppingListDetailDialogCallback() {
        return mOnShoppingListDetailDialogCallback;
    }

    public void setOnShoppingListDetailDialogCallback(OnShoppingListDetailDialogCallback onShoppingListDetailDialogCallback) {
        mOnShoppingListDetailDialogCallback = onShoppingListDetailDialogCallback;
    }

    ////////////////////////////////////////////////
    /// internal interfaces and listeners
    ////////////////////////////////////////////////

    public interface ShoppingListCallback<T> {
        /**
         * Create passes a one-element list, reads pass Realm results, and deletes pass null.
         */
        void onSuccess(List<T> list);

        void onFailure(Throwable throwable);
    }

    public interface OnShoppingListDetailDialogCallback {
        void onShoppingListCreated(AppCompatActivity activity);
    }
}
