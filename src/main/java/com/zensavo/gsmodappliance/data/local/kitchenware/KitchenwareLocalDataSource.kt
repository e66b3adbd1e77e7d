package com.zensavo.gsmodappliance.data.local.kitchenware

import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.data.kitchenware.KitchenwareDataSource
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware
import com.zensavo.gsmodappliance.util.EnumKitchenwareType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.CheckReturnValue

class KitchenwareLocalDataSource : KitchenwareDataSource {

    /**
     * Returns a live Realm result from the shared instance, so it is bound to that Realm's thread.
     */
    override fun getAllKitchenware(): List<Kitchenware> {
        return ApplianceApi.getInstance().realm.where(Kitchenware::class.java).findAll()
    }

    /**
     * Get all existing Kitchenware and notify the callback with a list of filtered Kitchenware.
     * Filters can be:
     * - `applianceGroup` Appliance group id
     * - `isSelectable` [Boolean] the optionality of the [Kitchenware]
     * - `type` Kitchenware type (bundled or optional)
     *
     * @param applianceGroupId the [Appliance] group id to get the corresponding [Kitchenware].
     * @param isSelectable the optionality the [Kitchenware].
     * @param type bundled or optional
     * @param callback the [KitchenwareListCallback] to notify.
     */
    override fun getKitchenware(applianceGroupId: String, isSelectable: Boolean?, type: EnumKitchenwareType?, callback: KitchenwareDataSource.KitchenwareListCallback) {
        // The group filter is always applied. isSelectable and type narrow the result only when
        // they are non-null.
        val query = ApplianceApi.getInstance().realm.where(Kitchenware::class.java)
        // Add filters to the query
        query.equalTo(QUERY_KITCHENWARE_APPLIANCE_GROUP_FIELD, applianceGroupId)
        if (isSelectable != null) {
            query.equalTo("isSelectable", isSelectable)
        }
        if (type != null) {
            query.equalTo(QUERY_KITCHENWARE_TYPE_FIELD, type.toString())
        }
        callback.onSuccess(query.findAll())
    }

    override fun getKitchenwareByKey(key: String, applianceGroupId: String): Kitchenware? {
        val query = ApplianceApi.getInstance().realm.where(Kitchenware::class.java)
        query.equalTo("key", key)
        query.equalTo(QUERY_KITCHENWARE_APPLIANCE_GROUP_FIELD, applianceGroupId)
        return query.findFirst()
    }

    /**
     * This source cannot sync and always reports an error to the callback.
     */
    override fun syncKitchenwareFromAppliances(appliances: List<Appliance>, callback: KitchenwareDataSource.KitchenwareSyncFromApplianceCallback) {
        callback.onError(Throwable("Can't sync from local datasource"))
    }

    /**
     * Remove specified [Kitchenware] instances from cache.
     *
     * @param kitchenwareList [List] of [Kitchenware] to remove.
     */
    override fun removeKitchenware(kitchenwareList: List<Kitchenware>) {
        // The guard matters because an empty list would build a query with no conditions, and that
        // would delete every Kitchenware.
        if (!kitchenwareList.isEmpty()) {
            ApplianceApi.getInstance().realm.executeTransaction { realm ->
                val query = realm.where(Kitchenware::class.java)
                val iterator = kitchenwareList.iterator()
                while (iterator.hasNext()) {
                    val kitchenware = iterator.next()
                    // Each item becomes a (key AND group) group, and the groups are OR-ed
                    // together. For two items this gives (k1,g1) OR (k2,g2). No or() follows the
                    // last group.
                    query.beginGroup()
                            .equalTo("key", kitchenware.key)
                            .equalTo(QUERY_KITCHENWARE_APPLIANCE_GROUP_FIELD, kitchenware.applianceGroup)
                            .endGroup()
                    if (iterator.hasNext()) {
                        query.or()
                    }
                }
                query.findAll().deleteAllFromRealm()
            }
        }
    }

    /**
     * Cache a list of [Kitchenware] and notify the callback.
     *
     * @param kitchenwareList [List] of [Kitchenware] to cache.
     * @param kitchenwareSaveCallback called when operation is done, with the [List] of saved [Kitchenware].
     */
    override fun saveKitchenware(kitchenwareList: List<Kitchenware>, kitchenwareSaveCallback: KitchenwareDataSource.KitchenwareSaveCallback?) {
        // The timestamp and id are set on the unmanaged objects before the copy so the stored rows
        // carry them. Ids must exist first because copyToRealmOrUpdate upserts by primary key.
        setSavedInstant(kitchenwareList, System.currentTimeMillis())
        setIds(kitchenwareList)
        // The transaction runs asynchronously, and errors are swallowed, so the callback is only
        // ever invoked on success.
        ApplianceApi.getInstance().realm.executeTransactionAsync({ realm -> realm.copyToRealmOrUpdate(kitchenwareList) },
                { kitchenwareSaveCallback?.onSuccess(kitchenwareList) },
                { }
        )

    }

    /**
     * Save the given [List] of [Kitchenware] of the given [ApplianceGroup] id.
     * <p>
     * All previously existing [Kitchenware] of the given [ApplianceGroup]
     * will be deleted prior to the insertion of the provided [Kitchenware]s.
     * </p>
     *
     * @param applianceGroup  the [ApplianceGroup] of the input [Kitchenware]s.
     * @param kitchenware the [List] of [Kitchenware]s to be saved.
     * @return a [Completable] providing the result of the storing.
     */
    @CheckReturnValue
    override fun saveKitchenware(applianceGroup: ApplianceGroup, kitchenware: List<Kitchenware>): Completable {
        return Completable.fromAction {
            setSavedInstant(kitchenware, System.currentTimeMillis())
            setIds(kitchenware)
            // Deleting first and then inserting replaces the group's whole set, so items missing
            // from the new list disappear. Both steps share one transaction, so they apply
            // together or not at all.
            ApplianceApi.getInstance().realm.executeTransaction { realm ->
                realm.where(Kitchenware::class.java)
                    .equalTo(QUERY_KITCHENWARE_APPLIANCE_GROUP_FIELD, applianceGroup.id)
                    .findAll().deleteAllFromRealm()
                // copyToRealm, unlike the upsert above, can fail when an id already exists outside
                // this group.
                realm.copyToRealm(kitchenware)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun clearCache() {
        ApplianceApi.getInstance().realm.executeTransaction { realm -> realm.delete(Kitchenware::class.java) }
    }

    /**
     * This source cannot fetch remotely, so it always returns an error.
     */
    override fun fetchKitchenwareOfUserAppliances(
        appliancesListFromUserAppliancesList: List<Appliance>
    ): Completable = Completable.error(Throwable("Can't sync from local datasource"))

    companion object {
        private const val QUERY_LINK_SEPARATOR = "."
        // These are link paths through availabilities, so a kitchenware matches if any of its
        // compatibilities has the value.
        private const val QUERY_KITCHENWARE_APPLIANCE_GROUP_FIELD = "availabilities.compatibilities.applianceGroup"
        private const val QUERY_KITCHENWARE_TYPE_FIELD = "availabilities.compatibilities.type"

        private fun setSavedInstant(kitchenwareList: List<Kitchenware>, savedInstant: Long) {
            for (kitchenware in kitchenwareList) {
                kitchenware.timestamp = savedInstant
            }
        }

        private fun setIds(kitchenwareList: List<Kitchenware>) {
            for (kitchenware in kitchenwareList) {
                // The id combines key and group, for example key "pan" and group "g1" give
                // "pan_g1". The same key can therefore be stored once per appliance group.
                kitchenware.id = "${kitchenware.key}_${kitchenware.applianceGroup}"
            }
        }
    }
}
