/*
 * Drives the launch as a chain of steps, each of which either opens a screen for a result or calls
 * the next one directly: onInitReady settles the locale, and onLocaleReady runs
 * fetchAppliancesIfNeeded, then selectAppliancesIfNeeded, showOnBoardingIfNeeded,
 * askCookiesConsentIfNeeded and finally openFirstActivity. When a step screen returns,
 * onActivityResult picks up the chain at the step after it. The loader reports its states through
 * onDependenciesLoaded, and onDestroy unregisters this activity from it. Boolean fields record
 * where the chain stands: which load a retry repeats, whether the steps already began, and whether
 * an appliance fetch is running. The steps flag survives recreation through the saved instance
 * state.
 */
package com.zensavo.cookeat.splashscreen

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.zensavo.cookeat.CookeatThemeActivity
import com.zensavo.cookeat.R
import com.zensavo.cookeat.dependencyloader.AbsLoaderService
import com.zensavo.cookeat.dependencyloader.AppDependencyLoader
import com.zensavo.cookeat.dependencyloader.DependencyLoaderStateListener
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.cookeat.onboarding.OnBoardingActivity
import com.zensavo.cookeat.utils.CookeatPrefHelper
import com.zensavo.cookeat.utils.module.mapper.NavigationHelper
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.ui.base.ApplianceSelectionActivity
import com.zensavo.mod_android_legal.api.LegalApi
import com.zensavo.mod_android_legal.interfaces.LegalDialogDismissCallback
import com.zensavo.mod_android_legal.presenter.fragments.LegalCookieDetailDialogFragment
import com.zensavo.mod_android_legal.presenter.fragments.LegalCookieDialogFragment
import com.zensavo.modcore.service.core.startup.GSStartupService
import com.zensavo.modlanguageselector.ui.navigation.LanguagesNavigationDictionary
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionConstant
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.get
import timber.log.Timber

/**
 * The launcher: waits for the app's dependencies ([AppDependencyLoader]), then leads a first launch
 * through the language choice, the appliance choice and the on boarding, fetches the appliance
 * catalogue again when it is flagged ([ApplianceCacheSharedPref]), asks for the cookie consent
 * and opens the first screen of the app ([NavigationHelper]).
 *
 * Loader states: INIT_READY (settings and configuration loaded) goes on with the locale,
 * LOCALE_READY (every module initialised for the locale) goes on with the first launch steps,
 * MUST_UPGRADE stops on a dialog leading to the store, ERROR offers to try again.
 * Backing out of a first launch step closes the app: the first launch starts over next time.
 */
class SplashScreenActivity : CookeatThemeActivity(), DependencyLoaderStateListener {

    /**
     * Resolved from Koin while the activity is constructed, so they are ready before onCreate
     * runs.
     */
    private val appDependencyLoader: AppDependencyLoader = get()
    private val featureService: CookeatFeatureService = get()
    /**
     * Read by fetchAppliancesIfNeeded and lowered there once a fetch succeeds.
     */
    private val applianceCacheSharedPref: ApplianceCacheSharedPref = get()
    /**
     * Gives the current version code to saveLaunchVersion.
     */
    private val startupService: GSStartupService = get()

    /**
     * Set in onCreate before the activity reaches the loader, so showLoading and showBrandLogo
     * find them initialised when a state arrives.
     */
    private lateinit var ivLogo: ImageView
    private lateinit var pbLoading: ProgressBar

    /**
     * The running automatic locale selection; it is disposed before a new one starts and in
     * onDestroy, so its result never reaches a destroyed activity.
     */
    private var localeSelection: Disposable? = null
    /**
     * The must-upgrade or error dialog; showDialog dismisses the previous one, so at most one is
     * kept.
     */
    private var dialog: AlertDialog? = null
    /**
     * True when the localized load was the last one started, so the retry in showError repeats
     * that load rather than the startup one.
     */
    private var isLocaleLoading = false
    /**
     * Set once the appliance, on boarding and consent steps began; onLocaleReady uses it to run
     * them only once per instance.
     */
    private var isFirstLaunchStepsStarted = false
    /**
     * Tells onDestroy that this instance set a dismiss callback on LegalApi that has to be reset.
     */
    private var isCookiesConsentAsked = false
    /**
     * True from the start of the appliance fetch until its callback reaches
     * selectAppliancesIfNeeded.
     */
    private var isFetchingAppliances = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashscreen)
        ivLogo = findViewById(R.id.iv_splashscreen_logo)
        pbLoading = findViewById(R.id.pb_splashscreen_loading)

        if (savedInstanceState?.getBoolean(KEY_STEPS_STARTED) == true) {
            // Recreated while a first launch step screen was open: its result goes on with the
            // steps.
            isFirstLaunchStepsStarted = true
            // Any LOCALE_READY reaching this listener now returns at once in onLocaleReady,
            // because the flag is already set.
            appDependencyLoader.addLoadStateListener(this)
            // A consent dialog restored by the fragment manager lost its dismiss callback when the
            // old instance was destroyed; askCookiesConsentIfNeeded sets the callback again and
            // skips showing a second dialog.
            if (isCookieDialogShown()) {
                askCookiesConsentIfNeeded()
            }
            return
        }
        // Skipped on any recreation, so a launch compares version codes only once: a second call
        // would find its own code saved and set isFirstLaunchAfterUpdate to false.
        if (savedInstanceState == null) {
            saveLaunchVersion()
        }
        // The application loads the dependencies from their cache at its start: LOCALE_READY then,
        // ERROR when they have to be loaded (first launch, empty or outdated cache).
        if (appDependencyLoader.currentState == AbsLoaderService.LoadState.LOCALE_READY) {
            // No load is started here, so the listener is added by hand and the state is handled
            // directly, as if it had just arrived.
            appDependencyLoader.addLoadStateListener(this)
            onDependenciesLoaded(AbsLoaderService.LoadState.LOCALE_READY)
        } else {
            loadStartupDependencies()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept false while the fetch runs: its callback belongs to this instance, which ignores it
        // once destroyed, so a recreated instance must start the steps over instead of waiting for
        // a result that never comes.
        outState.putBoolean(KEY_STEPS_STARTED, isFirstLaunchStepsStarted && !isFetchingAppliances)
    }

    override fun onDestroy() {
        // The loader must not call a destroyed activity; the selection and dialog are dropped for
        // the same reason.
        appDependencyLoader.removeLoadStateListener(this)
        localeSelection?.dispose()
        dialog?.dismiss()
        if (isCookiesConsentAsked) {
            LegalApi.getInstance().resetLegalDialogDismissCallback()
        }
        super.onDestroy()
    }

    override fun onDependenciesLoaded(loaderState: AbsLoaderService.LoadState) {
        Timber.d("Dependency loader state: %s", loaderState)
        when (loaderState) {
            // NOT_INIT and LOADING only show the progress bar; each other state leads to one step.
            AbsLoaderService.LoadState.NOT_INIT, AbsLoaderService.LoadState.LOADING -> showLoading(true)
            AbsLoaderService.LoadState.INIT_READY -> onInitReady()
            AbsLoaderService.LoadState.LOCALE_READY -> onLocaleReady()
            AbsLoaderService.LoadState.MUST_UPGRADE -> showMustUpgrade()
            AbsLoaderService.LoadState.ERROR -> showError()
        }
    }

    private fun loadStartupDependencies() {
        // An error during this load then retries the startup load.
        isLocaleLoading = false
        showLoading(true)
        appDependencyLoader.loadStartupDependencies(this)
    }

    private fun loadLocalizedDependencies() {
        isLocaleLoading = true
        showLoading(true)
        appDependencyLoader.loadLocalizedDependencies(this)
    }

    /**
     * Settings and configuration are loaded, and the brand is known: the locale comes next, chosen
     * automatically or by the user on a first launch.
     */
    private fun onInitReady() {
        showBrandLogo()
        // Outside a first launch no locale is selected here, and the localized load starts at
        // once.
        if (!CookeatPrefHelper.isFirstLaunch) {
            loadLocalizedDependencies()
            return
        }
        // Disposed first, so a second INIT_READY (e.g. after a retry) can't leave two selections
        // running that would each start a load or open the language screen.
        localeSelection?.dispose()
        // A failed selection falls back to the user's choice rather than stopping the launch.
        localeSelection = get<LocaleAutomaticSelector>().selectLocale()
                .subscribeBy(
                        onSuccess = { selected ->
                            if (selected) loadLocalizedDependencies() else openLanguageSelection()
                        },
                        onError = {
                            Timber.e(it, "Automatic locale selection failed")
                            openLanguageSelection()
                        })
    }

    private fun onLocaleReady() {
        if (isFirstLaunchStepsStarted) {
            return
        }
        isFirstLaunchStepsStarted = true
        // Set here too, because a launch from the cache reaches LOCALE_READY straight from
        // onCreate without passing through onInitReady.
        showBrandLogo()
        fetchAppliancesIfNeeded()
    }

    /**
     * Refetches the appliance catalogue when it is flagged (after an update), emptying the cached
     * one first; the flag stays up when the fetch fails, for the next start.
     */
    private fun fetchAppliancesIfNeeded() {
        // Not flagged: the catalogue already cached is kept and the appliance step follows at
        // once.
        if (!applianceCacheSharedPref.needToFetch) {
            selectAppliancesIfNeeded()
            return
        }
        val applianceApi = ApplianceApi.getInstance()
        applianceApi.clearAppliances()
        // Set before the asynchronous fetch so that onSaveInstanceState keeps the steps flag down
        // until a callback lands.
        isFetchingAppliances = true
        applianceApi.applianceDataSource.getAppliances(object : ApplianceDataSource.ApplianceListCallback {
            override fun onSuccess(appliances: List<Appliance>) {
                applianceCacheSharedPref.needToFetch = false
                // The next step touches views and starts activities, so it is posted to the main
                // thread; both outcomes continue the launch, so a failed fetch doesn't stop it.
                runOnUiThread { selectAppliancesIfNeeded() }
            }

            override fun onFailure(e: Throwable) {
                Timber.e(e, "Failed to fetch the appliances")
                runOnUiThread { selectAppliancesIfNeeded() }
            }
        })
    }

    private fun selectAppliancesIfNeeded() {
        // Cleared even when the activity is gone, before the check below.
        isFetchingAppliances = false
        // The fetch callback can arrive after this instance finished or was destroyed; nothing is
        // opened from it then.
        if (isFinishing || isDestroyed) {
            return
        }
        // Asked only on a first launch when the user has no appliance yet; otherwise, or once that
        // screen returns RESULT_APPLIANCE_OK, the on boarding step comes next.
        if (CookeatPrefHelper.isFirstLaunch && !ApplianceApi.getInstance().hasUserAppliance()) {
            // Hidden while another screen is on top; the same holds before each screen opened for
            // a result.
            showLoading(false)
            NavigationManager.getInstance().goToForResult(this,
                    CookeatNavigationDictionary.CktApplianceSelectionPath.TAG,
                    REQUEST_APPLIANCE_SELECTION,
                    NavigationParameter(CookeatNavigationDictionary.CktApplianceSelectionPath.EXTRA_IS_FIRST_SELECTION, true))
        } else {
            showOnBoardingIfNeeded()
        }
    }

    private fun showOnBoardingIfNeeded() {
        // Shown only on a first launch and only when the market enables it.
        if (CookeatPrefHelper.isFirstLaunch && featureService.isOnBoardingEnabledForMarket) {
            showLoading(false)
            NavigationManager.getInstance().goToForResult(this,
                    CookeatNavigationDictionary.OnBoardingPath.TAG, REQUEST_ONBOARDING)
        } else {
            askCookiesConsentIfNeeded()
        }
    }

    /**
     * The cookie consent is asked until the user gave it (it lasts 13 months); the first screen
     * opens once the dialog is dismissed.
     */
    private fun askCookiesConsentIfNeeded() {
        // The first launch ends here, before the consent is given, so a later start skips the
        // language, appliance and on boarding steps even if the consent dialog was left.
        CookeatPrefHelper.isFirstLaunch = false
        val legalApi = LegalApi.getInstance()
        // If isCookiesAvailable is still false after loadCookies, the else branch opens the first
        // screen without asking.
        if (!legalApi.isCookiesAvailable) {
            legalApi.loadCookies()
        }
        if (legalApi.isCookiesAvailable && !legalApi.isSavedCookies) {
            showLoading(false)
            isCookiesConsentAsked = true
            // Set both when a new dialog is shown and when a restored one already is, so that
            // dismissing it reaches this instance; the callback is reset before the first screen
            // opens.
            legalApi.setLegalDialogDismissCallback(LegalDialogDismissCallback {
                legalApi.resetLegalDialogDismissCallback()
                openFirstActivity()
            })
            // A dialog restored after recreation is kept rather than shown twice.
            if (!isCookieDialogShown()) {
                LegalCookieDialogFragment
                        .newInstanceDefaultBehavior(LegalCookieDetailDialogFragment.DISPLAY_NORMAL_MODE)
                        .show(supportFragmentManager, LegalCookieDialogFragment.TAG)
            }
        } else {
            openFirstActivity()
        }
    }

    /**
     * The consent dialog, or the detail dialog its "more" button opened, e.g. restored after a
     * configuration change.
     */
    private fun isCookieDialogShown(): Boolean =
            supportFragmentManager.findFragmentByTag(LegalCookieDialogFragment.TAG) != null ||
                    supportFragmentManager.findFragmentByTag(LegalCookieDetailDialogFragment::class.java.simpleName) != null

    private fun openFirstActivity() {
        // Finishing removes the splash screen, so going back from the first screen doesn't return
        // here.
        NavigationManager.getInstance().goTo(this, NavigationHelper.provideFirstActivityTag())
        finish()
    }

    private fun openLanguageSelection() {
        showLoading(false)
        NavigationManager.getInstance().goToForResult(this,
                LanguagesNavigationDictionary.LanguagesPath.TAG,
                LanguageSelectionConstant.REQUEST_CODE_LANGUAGE_SELECTION,
                NavigationParameter(LanguagesNavigationDictionary.LanguagesPath.EXTRA_IS_FIRST_SELECTION, true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Each step screen answers with its own OK code, and anything else, such as Back,
            // finishes the activity. isFirstLaunch is lowered only in askCookiesConsentIfNeeded,
            // which none of these steps has reached yet.
            LanguageSelectionConstant.REQUEST_CODE_LANGUAGE_SELECTION ->
                if (resultCode == Activity.RESULT_OK) loadLocalizedDependencies() else finish()
            REQUEST_APPLIANCE_SELECTION ->
                if (resultCode == ApplianceSelectionActivity.RESULT_APPLIANCE_OK) showOnBoardingIfNeeded() else finish()
            REQUEST_ONBOARDING ->
                if (resultCode == OnBoardingActivity.REQUEST_ONBOARDING_OK) askCookiesConsentIfNeeded() else finish()
        }
    }

    private fun showMustUpgrade() {
        showLoading(false)
        showDialog(AlertDialog.Builder(this)
                .setTitle(R.string.splashscreen_must_upgrade_title)
                .setMessage(R.string.splashscreen_must_upgrade_message)
                .setCancelable(false)
                .setPositiveButton(R.string.splashscreen_must_upgrade_button) { _, _ ->
                    openStore()
                    // The dialog can't be cancelled and its only button leaves for the store, so
                    // the launch never goes on with this version.
                    finish()
                })
    }

    private fun showError() {
        showLoading(false)
        showDialog(AlertDialog.Builder(this)
                .setTitle(R.string.splashscreen_error_title)
                .setMessage(R.string.splashscreen_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.splashscreen_error_retry) { _, _ ->
                    if (isLocaleLoading) loadLocalizedDependencies() else loadStartupDependencies()
                }
                .setNegativeButton(R.string.splashscreen_error_quit) { _, _ -> finish() })
    }

    private fun showDialog(builder: AlertDialog.Builder) {
        // No new dialog is shown while finishing; the previous one is dismissed all the same.
        dialog?.dismiss()
        if (!isFinishing) {
            dialog = builder.show()
        }
    }

    private fun openStore() {
        try {
            // The market scheme opens the store page of this package name; when no app handles it,
            // the error is only logged and the dialog's finish() still closes the activity.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URI + packageName)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No store to upgrade the app")
        }
    }

    private fun showLoading(loading: Boolean) {
        // INVISIBLE rather than GONE keeps the layout from shifting when the bar toggles.
        pbLoading.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    private fun showBrandLogo() {
        // A null or unknown brand key falls back to the default logo in BrandLogoHelper.
        ivLogo.setImageResource(BrandLogoHelper.getBrandLogo(featureService.brandKey))
    }

    /**
     * Keeps the version code of this launch, telling a first launch after an update.
     */
    private fun saveLaunchVersion() {
        val versionCode = startupService.currentVersionCode
        val lastVersionCode = CookeatPrefHelper.lastVersionCodeSaved
        // E.g. saved 41 and current 42 gives true; saved 42 and current 42 gives false; saved 43
        // and current 42 gives false; the unset marker of a fresh install gives false.
        CookeatPrefHelper.isFirstLaunchAfterUpdate =
                lastVersionCode != CookeatPrefHelper.VERSION_CODES_UNSET && lastVersionCode < versionCode
        CookeatPrefHelper.lastVersionCodeSaved = versionCode
    }

    companion object {
        /**
         * Request codes of the step screens; they must differ from each other and from
         * REQUEST_CODE_LANGUAGE_SELECTION so onActivityResult can tell the results apart.
         */
        const val REQUEST_APPLIANCE_SELECTION = 8100
        const val REQUEST_ONBOARDING = 8200
        /**
         * The package name is appended to form the store page URI.
         */
        private const val STORE_URI = "market://details?id="
        /**
         * Saved state key holding whether a recreated instance must wait for a step result instead
         * of starting over.
         */
        private const val KEY_STEPS_STARTED = "STEPS_STARTED"
    }
}
