package com.zensavo.gsmodappliance.data.remote.kitchenware

import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.data.kitchenware.KitchenwareDataSource
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware
import com.zensavo.gsmodappliance.util.EnumKitchenwareType
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Remote source only serves the kitchenware list; every other operation throws or errors with
 * UnsupportedOperationException.
 */
class KitchenwareRemoteDataSource : KitchenwareDataSource {

    /**
     * Get all Kitchenware
     */
    override fun getAllKitchenware(): MutableList<Kitchenware>? {
        throw UnsupportedOperationException()
    }

    /**
     * Get all (optionally) **selectable** Kitchenware filtered by type.
     *
     * @param applianceGroupId The appliance group ID
     * @param isSelectable     A boolean specifying if the kitchenware is or not selectable:
     * `null` if it does not matter, `true` if the kitchenware is selectable, `false` if it is not.
     * @param type             The type of kitchenware used to filter or `null` if it does not matter.
     * @param callback         [KitchenwareListCallback]
     */
    override fun getKitchenware(applianceGroupId: String, isSelectable: Boolean?, type: EnumKitchenwareType?,
                                callback: KitchenwareDataSource.KitchenwareListCallback) {
        // Language and market come from the module configuration, so each request is scoped to the
        // current locale settings.
        val applianceApi = ApplianceApi.getInstance()

        applianceApi.service.syncKitchenware(
                applianceApi.moduleConfiguration.lang,
                applianceApi.moduleConfiguration.market,
                applianceGroupId,
                isSelectable,
                type?.getValue()
        ).enqueue(object : Callback<List<Kitchenware>> {
            override fun onResponse(call: Call<List<Kitchenware>>, response: Response<List<Kitchenware>>) {
                val kitchenwareList = response.body()
                // A successful status with a null body is still reported as a failure, so
                // onSuccess never receives null.
                if (response.isSuccessful && kitchenwareList != null) {
                    callback.onSuccess(kitchenwareList)
                } else {
                    // Error statuses reach here too, with the same message even when a body was
                    // present.
                    callback.onFailure(Exception("The body response is null"))
                }
            }

            override fun onFailure(call: Call<List<Kitchenware>>, t: Throwable) {
                // Network and conversion errors are forwarded unchanged.
                callback.onFailure(t)
            }

        })
    }

    /**
     * REACTIVE VERSION
     * Get all (optionally) **selectable** Kitchenware filtered by type.
     *
     * @param applianceGroupId The appliance group ID
     * @param isSelectable     A boolean specifying if the kitchenware is or not selectable:
     * {@code null} if it does not matter, {@code true} if the kitchenware is selectable, {@code false} if it is not.
     * @param type             The type of kitchenware used to filter or {@code null} if it does not matter.
     */
    fun getKitchenware(applianceGroupId: String, isSelectable: Boolean?, type: EnumKitchenwareType?): Single<List<Kitchenware>> {
        // Wraps the callback call so each subscription starts its own request.
        return Single.create { emitter ->
            getKitchenware(applianceGroupId, isSelectable, type, object : KitchenwareDataSource.KitchenwareListCallback {

                override fun onSuccess(kitchenware: List<Kitchenware>) {
                    // Skipping disposed emitters keeps a late response from reaching a subscriber
                    // that already left.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(kitchenware)
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    // Same disposal check on errors, so a late failure after disposal is not
                    // delivered to the gone subscriber.
                    if (!emitter.isDisposed) {
                        emitter.onError(throwable)
                    }
                }
            })
        }
    }

    override fun getKitchenwareByKey(key: String, applianceGroupId: String): Kitchenware? {
        throw UnsupportedOperationException()
    }

    override fun syncKitchenwareFromAppliances(appliances: List<Appliance>, kitchenwareSyncFromApplianceCallback: KitchenwareDataSource.KitchenwareSyncFromApplianceCallback) {
        throw UnsupportedOperationException()
    }

    override fun fetchKitchenwareOfUserAppliances(appliancesListFromUserAppliancesList: MutableList<Appliance>): Completable {
        return Completable.error(UnsupportedOperationException())
    }

    override fun removeKitchenware(kitchenware: List<Kitchenware>) {
        throw UnsupportedOperationException()
    }

    override fun saveKitchenware(kitchenware: List<Kitchenware>, kitchenwareSaveCallback: KitchenwareDataSource.KitchenwareSaveCallback) {
        throw UnsupportedOperationException()
    }

    override fun saveKitchenware(applianceGroup: ApplianceGroup, kitchenware: List<Kitchenware>): Completable {
        throw UnsupportedOperationException()
    }

    override fun clearCache() {
        throw UnsupportedOperationException()
    }
}
