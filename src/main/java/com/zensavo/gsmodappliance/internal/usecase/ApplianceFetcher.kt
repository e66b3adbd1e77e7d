/*
 * Refreshes the appliance catalogue and the user's data in one Rx chain. Appliances are fetched
 * through a callback wrapped in a Single. The user's appliances are synced against them.
 * Kitchenware for those appliances is fetched and then read back from the repository, and old user
 * kitchenware is removed against that list. Only when the whole chain completes does a
 * flag-guarded migration step run. The migration data source entries "GRAMEEZ_MIGRATION" and
 * "KITCHENWARE_AUTO_SELECTION" are the shared state that decides what that step does on later
 * runs.
 */
package com.zensavo.gsmodappliance.internal.usecase

import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource
import com.zensavo.gsmodappliance.data.appliance.ApplianceRepository
import com.zensavo.gsmodappliance.data.kitchenware.KitchenwareDataSource
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceRepository
import com.zensavo.gsmodappliance.data.userkitchenware.UserKitchenwareManager
import com.zensavo.gsmodappliance.data.userkitchenware.UserKitchenwareRepository
import com.zensavo.gsmodappliance.migration.MigrationDataSourceImpl
import com.zensavo.gsmodappliance.util.PrefHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

// Fetch data from server and update every thing on Cache
class ApplianceFetcher(private val applianceRepository: ApplianceRepository,
                       private val userApplianceRepository: UserApplianceRepository,
                       private val kitchenwareRepository: KitchenwareDataSource,
                       private val userKitchenwareRepository: UserKitchenwareRepository,
                       private val userKitchenwareManager: UserKitchenwareManager,
                       private var migrationDataSourceImpl: MigrationDataSourceImpl) {

    /**
     * An error in any step ends the chain before doOnComplete, so autoSelectInPackForV9 runs only
     * after every fetch and sync has succeeded.
     */
    fun fetchAndSync(): Completable {
        // The sync Completable is followed by Single.just(appliances) so the next flatMap still
        // receives the appliance list.
        return fetchAppliances()
                .flatMap<List<Appliance>> { appliances -> syncUserAppliance(appliances).andThen(Single.just(appliances)) }
                .flatMap<List<Kitchenware>> { appliances -> fetchKitchenware(appliances) }
                .flatMapCompletable { kitchenwareList -> syncUserKitchenware(kitchenwareList) }
                .doOnComplete { autoSelectInPackForV9() }
    }

    private fun fetchAppliances(): Single<List<Appliance>> {
        // Bridges the repository callback into a Single: onSuccess emits the list and onFailure
        // signals the error.
        return Single.create { emitter -> applianceRepository.fetchAppliance(object : ApplianceDataSource.ApplianceListCallback {
            override fun onSuccess(appliances: List<Appliance>) {
                emitter.onSuccess(appliances)
            }

            override fun onFailure(t: Throwable) {
                emitter.onError(t)
            }

        }) }
    }

    private fun syncUserAppliance(appliances: List<Appliance>): Completable =
            userApplianceRepository.syncWithAppliances(appliances)

    private fun fetchKitchenware(appliances: List<Appliance>): Single<List<Kitchenware>> {
        // andThen subscribes to the SingleSource only after the fetch Completable completes. So
        // allKitchenware is read after the fetch, and the repository's whole list is emitted, not
        // a list filtered to these appliances.
        return kitchenwareRepository
                .fetchKitchenwareOfUserAppliances(appliances)
                .andThen(SingleSource<List<Kitchenware>> { emitter ->
                    emitter.onSuccess(kitchenwareRepository.allKitchenware)
                })
    }

    /**
     * The freshly read kitchenware list is the reference that removeOldUserKitchenware compares
     * user kitchenware against.
     */
    private fun syncUserKitchenware(kitchenwareList: List<Kitchenware>): Completable =
            userKitchenwareRepository.removeOldUserKitchenware(kitchenwareList)

    // Adds user kitchenware for the pending migrated kitchenware keys found in the group, keeps the others pending
    private fun addUserKitchenwareFromKitchenwarePreviouslyUserApplianceOnes(applianceId : String, applianceGroup: String) {
        // The stored entry must be a list of keys, because the unchecked cast throws if it is
        // absent or of another type.
        val kitchenwareKeys = migrationDataSourceImpl.get("GRAMEEZ_MIGRATION") as List<String>
        // Matched keys are removed from a copy while the loop iterates the original list. Removing
        // from the iterated list itself would throw ConcurrentModificationException.
        val kitchenwareKeysRemaining = ArrayList(kitchenwareKeys)
        for (kitchenwareKey in kitchenwareKeys) {
            // Lookup is limited to the given group. For example, with keys [a, b] where only a
            // exists in the group, a is added and [b] is written back.
            val kitchenware = kitchenwareRepository.getKitchenwareByKey(kitchenwareKey, applianceGroup)
            if(kitchenware!=null) {
                // A found kitchenware with a null applianceGroup or isSelectable throws here.
                userKitchenwareRepository.addUserKitchenware(kitchenware.key, applianceId, kitchenware.applianceGroup!!, kitchenware.isSelectable!!, null)
                kitchenwareKeysRemaining.remove(kitchenwareKey)
            }
        }
        // The next user appliance in autoSelectInPackForV9's loop reads this updated entry, so it
        // sees only the keys still unmatched.
        if (kitchenwareKeysRemaining.isEmpty()) {
            migrationDataSourceImpl.remove("GRAMEEZ_MIGRATION")
        } else {
            migrationDataSourceImpl.set("GRAMEEZ_MIGRATION", kitchenwareKeysRemaining)
        }
    }

    internal fun autoSelectInPackForV9() {
        // Runs only while the kitchenware auto selection migration flag is not set
        val isAlreadyPerformed: Boolean = migrationDataSourceImpl.get("KITCHENWARE_AUTO_SELECTION") as Boolean
        if (!isAlreadyPerformed) {
            for (userAppliance in userApplianceRepository.userAppliances) {
                val appliance = userAppliance.appliance
                val applianceId = appliance.id
                val applianceGroup = appliance.applianceGroup
                // The appliance group's id is used as the pack name both for in-pack selection and
                // for looking up migrated keys.
                val kitchenwarePackName = applianceGroup.id
                // select all in-pack kitchenware
                userKitchenwareManager.selectInPackUserKitchenware(applianceId, kitchenwarePackName)

                // add previously selected user kitchenware
                addUserKitchenwareFromKitchenwarePreviouslyUserApplianceOnes(applianceId, kitchenwarePackName)
            }
            // The flag is written only after every user appliance is processed, so an exception
            // midway leaves it unset and the loop repeats on the next run.
            migrationDataSourceImpl.set("KITCHENWARE_AUTO_SELECTION", true)
        }
        // This runs on every call, whether or not the migration loop ran.
        PrefHelper.setFirstLaunchSelectionDone(true)
    }
}
