/*
 * Runs the IoT pairing onboarding: each onResume reads the login state and either shows a log-in
 * incitement, shows a pairing incitement, or checks the appliance and hands off to pairing.
 * Screens are fragments in one container, and each gets a new presenter built with the feature
 * service and the appliance category name. For a logged-out user the activity waits on product
 * synchronization, and three flags feed notifyBooleanChanged, which starts pairing once
 * synchronization succeeds. Starting pairing, an already paired appliance, and a failed pairing
 * check all finish the activity.
 */
package com.zensavo.cookeat.iot

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zensavo.cookeat.CookeatThemeActivity
import com.zensavo.cookeat.R
import com.zensavo.cookeat.addons.iot.service.IotApplianceService
import com.zensavo.cookeat.appliance.UserApplianceProductSynchronizationService
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.iot.logincitement.IotLogIncitementContract
import com.zensavo.cookeat.iot.logincitement.IotLogIncitementFragment
import com.zensavo.cookeat.iot.logincitement.IotLogIncitementPresenter
import com.zensavo.cookeat.iot.pairingincitement.IotPairingIncitementContract
import com.zensavo.cookeat.iot.pairingincitement.IotPairingIncitementFragment
import com.zensavo.cookeat.iot.pairingincitement.IotPairingIncitementPresenter
import com.zensavo.cookeat.utils.IotHelper
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import timber.log.Timber
import kotlin.properties.Delegates

/**
 * Container holding whichever incitement fragment is current; the fragment found here is also read
 * back to tell which screen was shown.
 */
private const val FRAGMENT_CONTAINER_ID = R.id.onboarding_iot_pairing_fragment

/**
 * This activity manages the IOT pairing on boarding.
 * It displays an [IotLogIncitementFragment] if the user is not authenticated,
 * otherwise an [IotPairingIncitementFragment], or it directly starts the pairing
 * of an appliance that is not paired yet.
 *
 * It attaches [IotPairingIncitementPresenter] to [IotPairingIncitementFragment]
 * and [IotLogIncitementPresenter] to [IotLogIncitementFragment].
 *
 * @see IotLogIncitementPresenter
 * @see IotLogIncitementContract
 * @see IotPairingIncitementPresenter
 * @see IotPairingIncitementContract
 */
class IotPairingOnBoardingActivity : CookeatThemeActivity() {

    /**
     * Holds the pairing-check subscription. It is cleared in onPause, so a check still running is
     * dropped, and the next onResume starts it again unless a product creation wait is set.
     */
    private val disposables = CompositeDisposable()

    private val brandService by inject<GSBrandService>()

    private val iotHelper by inject<IotHelper>()

    private val userManager by inject<GSUserManager>()

    private val iotApplianceService by inject<IotApplianceService>()

    private val mUserApplianceProductCreator by inject<UserApplianceProductSynchronizationService>()

    /**
     * Read from the intent URI in onCreate, before onResume first uses it; it is empty when the
     * query parameter is missing.
     */
    private lateinit var userApplianceId: String

    /**
     * In only-login mode the synchronization callback never starts pairing, and the log-in result
     * closes the activity.
     */
    private var onlyDisplayLoginIncitement = false

    // Pairing starts once the product synchronization triggered by the login has succeeded
    private var requiresProductCreationWait: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyBooleanChanged()
    }
    /**
     * Every assignment re-runs notifyBooleanChanged, even when the value is unchanged.
     */
    internal var productCreationFinished: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyBooleanChanged()
    }
    /**
     * This field has no callback, so it must be written before productCreationFinished, whose
     * assignment triggers the check.
     */
    internal var productCreationSuccess: Boolean = false

    /**
     * Example: a logged-out user sets the wait flag while finished is still false, so nothing
     * happens. Synchronization then reports success, success and finished become true, and with
     * only-login off this calls startPairing.
     */
    internal fun notifyBooleanChanged() {
        if (requiresProductCreationWait) {
            if (productCreationFinished) {
                if (!onlyDisplayLoginIncitement) {
                    if (productCreationSuccess) startPairing(userApplianceId)
                }
            }
        }
    }

    /**
     * In only-login mode the log-in request's return closes the activity, whatever resultCode or
     * data hold.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOG_IN_SIGN_UP) {
            if (onlyDisplayLoginIncitement)
                finish()
        }
    }

    /**
     * The brand theme is set before setContentView so the layout inflates with it. Which screen to
     * show is chosen later, in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userApplianceId = UriQueryParameterHelper.getStringQueryParameter(intent.data, "user_appliance_id", "")
        onlyDisplayLoginIncitement = UriQueryParameterHelper.getBoolQueryParameter(intent.data, "only_login", false)

        if (brandService.isConfigured) {
            setTheme(brandService.themeForDialog)
        }

        setContentView(R.layout.activity_iot_pairing_on_boarding)
        configureToolbar()
    }

    /**
     * Uses a close icon tinted with the theme's reverse content color. Its click arrives as
     * android.R.id.home and is routed to onBackPressed.
     */
    private fun configureToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.tbIotPairingIncitement)
        toolbar.navigationIcon = CharteUtils.getTintedDrawable(toolbar.context, R.drawable.ic_close, R.attr.gs_content_color_reverse)
        toolbar.setNavigationContentDescription(R.string.common_generic_close_button_accessibility)
        setSupportActionBar(findViewById(R.id.tbIotPairingIncitement))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.common_pairing_wifi_escort_title)
        }
    }

    /**
     * When logged in, only-login mode or a log-in fragment still in the container leads to a
     * pairing check; otherwise the pairing incitement is shown. When logged out, the log-in
     * incitement is shown and the synchronization wait begins.
     */
    private fun loadContent(userApplianceId: String, isUserAuthenticated: Boolean) {
        if (userApplianceId.isEmpty()) {
            Timber.w("Unable to start pairing on boarding with empty appliance ID")
            finish()
        }

        if (isUserAuthenticated) {
            if (onlyDisplayLoginIncitement || isLogIncitementPreviouslyDisplayed()) {
                // Runs on the IO scheduler and delivers on the main thread, because both callbacks
                // call finish or startPairing on the activity.
                iotApplianceService.isAppliancePaired(userApplianceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = {
                                    Timber.e(it, "Error when checking if appliance %s is already paired", userApplianceId)
                                    finish()
                                },
                                onSuccess = { isAlreadyPaired ->
                                    if (isAlreadyPaired) {
                                        finish()
                                    } else {
                                        startPairing(userApplianceId)
                                    }
                                }
                        )
                        .addTo(disposables)
            } else {
                // A new presenter is built on every call, around either the existing fragment or a
                // newly added one.
                val view = findOrCreateIotPairingIncitementFragment()
                val service = get<CookeatFeatureService>()
                val applianceCategoryName: String = iotApplianceService.getApplianceCategoryName()
                IotPairingIncitementPresenter(
                        view,
                        service,
                        userApplianceId,
                        ApplianceApi.getInstance(),
                        applianceCategoryName
                )
            }
        } else {
            // Set before registering the monitor, so a finished synchronization finds the wait
            // flag already true. It also stops later onResume calls from reloading content.
            requiresProductCreationWait = true
            // The callback writes success first, because only the finished flag triggers the
            // check.
            mUserApplianceProductCreator.monitorProductsSynchronization { success ->
                productCreationSuccess = success
                productCreationFinished = true
            }
            val view = findOrCreateIotLogIncitementFragment()
            val service = get<CookeatFeatureService>()
            val applianceCategoryName: String = iotApplianceService.getApplianceCategoryName()
            IotLogIncitementPresenter(
                    view,
                    service,
                    applianceCategoryName
            )
        }
    }

    private fun isLogIncitementPreviouslyDisplayed(): Boolean {
        // The fragment in the container shows which screen was displayed before; a log incitement
        // fragment here means the user came back from logging in.
        val content = supportFragmentManager.findFragmentById(FRAGMENT_CONTAINER_ID)
        return content is IotLogIncitementFragment
    }

    /**
     * Reuses a fragment of this type already in the container, so repeated onResume calls do not
     * add duplicates. The commit is asynchronous, so the returned fragment may not be attached
     * yet.
     */
    private fun findOrCreateIotPairingIncitementFragment(): IotPairingIncitementFragment {
        var content = supportFragmentManager.findFragmentById(FRAGMENT_CONTAINER_ID)
        if (content !is IotPairingIncitementFragment) {
            content = IotPairingIncitementFragment()
            supportFragmentManager.beginTransaction()
                    .add(FRAGMENT_CONTAINER_ID, content)
                    .commit()
        }
        return content
    }

    /**
     * Uses the same reuse-or-add rule as the pairing incitement lookup.
     */
    private fun findOrCreateIotLogIncitementFragment(): IotLogIncitementFragment {
        var content = supportFragmentManager.findFragmentById(FRAGMENT_CONTAINER_ID)
        if (content !is IotLogIncitementFragment) {
            content = IotLogIncitementFragment()
            supportFragmentManager.beginTransaction()
                    .add(FRAGMENT_CONTAINER_ID, content)
                    .commit()
        }
        return content
    }

    /**
     * The activity finishes in every case, including when the appliance is not found and only an
     * error is logged.
     */
    private fun startPairing(userApplianceId: String) {
        val appliance = ApplianceApi.getInstance().getApplianceById(userApplianceId)
        if (appliance != null) {
            iotHelper.startPairing(this, appliance, iotApplianceService.getApplianceCategoryName())
        } else {
            Timber.e("Can't retrieve appliance %s", userApplianceId)
        }
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Content is reloaded on each resume until a product creation wait is set. After that, only
     * the synchronization callback moves the flow forward.
     */
    override fun onResume() {
        super.onResume()
        if (!requiresProductCreationWait) {
            loadContent(userApplianceId, userManager.isUserAuthenticated())
        }
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    companion object {
        /**
         * Compared in onActivityResult to recognise the log-in result.
         */
        const val REQUEST_CODE_LOG_IN_SIGN_UP = 4242
    }
}
