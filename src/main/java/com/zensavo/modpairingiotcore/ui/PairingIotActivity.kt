/*
 * Hosts the IoT pairing flow in a navigation host fragment and turns page configurations from the
 * view model into navigation. On creation it binds the pairing Koin scope and applies an optional
 * theme and a fixed orientation. It then reads a parcelable navigation configuration, which may
 * install a FlowOrchestrator on the view model, registers two observers and asks for the start
 * page. The start destination is handled by rewriting the inflated graph so its start node carries
 * the page parameters, and later destinations are reached by navigating with an action id.
 * Fragment callbacks go to the view model, and a tap outside a focused text field hides the
 * keyboard.
 */
package com.zensavo.modpairingiotcore.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import com.zensavo.modpairingiotcore.R
import com.zensavo.modpairingiotcore.event.bean.StepEvent
import com.zensavo.modpairingiotcore.extension.getOrCreateIotPairingScope
import com.zensavo.modpairingiotcore.extension.isTablet
import com.zensavo.modpairingiotcore.extension.nonNullObserve
import com.zensavo.modpairingiotcore.navigation.FlowOrchestrator
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import com.zensavo.modpairingiotcore.stub.StubDataManager
import com.zensavo.modpairingiotcore.ui.listener.OnFragmentActionsListener
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotActivityViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.bindScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Arguments for Activity bundle navigation.
 */

/**
 * [PairingIotActivity] argument name for Activity Theme.
 *
 * @See PairingIotActivity#setTheme(int)
 */
const val ARGUMENTS_THEME_ID = "theme_id"
/**
 * Zero means no theme: onCreate only calls setTheme for a non-zero id.
 */
private const val ARGUMENTS_THEME_ID_DEFAULT_VALUE = 0
/**
 * [PairingIotActivity] argument name for the navigation configuration.
 */
const val ARGUMENTS_NAVIGATION_CONFIGURATION = "navigation_configuration"

/**
 * Main Activity of the module.
 * This activity implements the [OnFragmentActionsListener] to manage the callbacks of its fragments.
 */
open class PairingIotActivity : AppCompatActivity(), OnFragmentActionsListener {

    /**
     * Resolved lazily through Koin with the parameter "IOT_PAIRING"; being open, a subclass may
     * override it.
     */
    open val viewModel: PairingIotActivityViewModel by lazy { getViewModel<PairingIotActivityViewModel> { parametersOf("IOT_PAIRING") } }
    /**
     * Taken from the Koin root scope, not the pairing scope; internal so ToggleStubModeOnLongClick
     * can reach it.
     */
    internal val stubDataManager: StubDataManager by lazy { getKoin().rootScope.get<StubDataManager>() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindScope(getOrCreateIotPairingScope())
        // Applied after super.onCreate but before setContentView, so the inflated layout uses the
        // chosen theme.
        themeId.let { if (it != 0) setTheme(it) }

        // On API 26 orientation stays unspecified; otherwise tablets are locked to landscape and
        // other devices to portrait.
        requestedOrientation = when {
            android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            applicationContext.isTablet() -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_pairing_iot)
        setUpToolbar()

        // Runs before loadStartPageConfiguration, so any FlowOrchestrator from the intent is
        // already on the view model when the start page is requested.
        val navigationConfiguration = navigationConfigurationComputing()

        viewModel.newDestination.nonNullObserve(this) {
            goToFragment(it)
        }
        viewModel.startDestination.nonNullObserve(this) {
            // With a null navigation configuration this does nothing, so no graph is set up.
            workaroundBundleToStartDestination(it, navigationConfiguration)
        }
        // Called only after both observers are registered, so the emitted start page is not
        // missed.
        viewModel.loadStartPageConfiguration()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // rawX and rawY are screen coordinates, matching the getLocationOnScreen values used by
        // isPointInsideView.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText && !isPointInsideView(event.rawX, event.rawY, view)) {
                view.clearFocus()

                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // The event is still dispatched, so the tapped view receives it after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Called when the user taps on the back button.
     */
    override fun onBackPressed() {
        // super is not called; whether the flow steps back or ends is left to the view model.
        onBack()
    }


    /**
     * Uses strict comparisons, so edge pixels count as outside: for a view at x 100 with width 50,
     * x 100 and 150 are outside and 120 is inside.
     */
    private fun isPointInsideView(x: Float, y: Float, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]

        // point is inside view bounds
        return x > viewX && x < viewX + view.width && y > viewY && y < viewY + view.height
    }

    /**
     * Called when the pairing is finished.
     */
    override fun onFinish() {
        viewModel.onFinish(this)
    }

    override fun onBack() {
        viewModel.onBack()
    }

    /**
     * Called when an error happen.
     *
     * @param errorKey The key error.
     */
    override fun onError(errorKey: String) {
        viewModel.onError(errorKey)
    }

    /**
     * Called when an error has a next page.
     */
    override fun onErrorFinish() {
        viewModel.onErrorNext()
    }

    /**
     * Called when an help link is used
     *
     * @param fromError Indicate if the click come from a page you were sent after an error.
     */
    override fun onHelpLinkClick(fromError: Boolean) {
        viewModel.onHelpLinkClick(this, fromError)
    }

    /**
     * Passes through the view model's value, including null.
     */
    override fun getErrorsCountInARow(): Int? = viewModel.getErrorsCountInARow()

    private fun setUpToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The navigation icon finishes the activity directly instead of going through onBack.
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        // A long press on the toolbar toggles the persisted stub mode.
        findViewById<Toolbar>(R.id.toolbar)!!.setOnLongClickListener(ToggleStubModeOnLongClick(this))
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Get the theme id defined by the user.
     */
    private val themeId: Int
        /**
         * Falls back to 0 when the intent has no theme extra.
         */
        @StyleRes get() = intent.getIntExtra(ARGUMENTS_THEME_ID, ARGUMENTS_THEME_ID_DEFAULT_VALUE)

    /**
     * Returns the configuration even without a startPageKey; the FlowOrchestrator is installed
     * only when that key is set, and the result is null when the extra is absent.
     */
    private fun navigationConfigurationComputing(): NavigationConfiguration? =
        intent.getParcelableExtra<NavigationConfiguration?>(ARGUMENTS_NAVIGATION_CONFIGURATION)?.let {
            it.startPageKey?.let { startPageKey ->
                viewModel.flowOrchestrator = FlowOrchestrator(startPageKey, it.pages)
            }
            it
        }

    /**
     * Display the fragment associated to the key defined in the page configuration.
     * @param pageConfiguration Contains all data to be able to display a page.
     */
    private fun goToFragment(pageConfiguration: PageConfiguration) {
        // A StepEvent is collected for every page change, before navigating.
        viewModel.collectEvent(StepEvent())

        val navController = getNavController()
        val navigationId = pageConfiguration.navigationActionId
        // apply mutates the page's own parameters bundle; -1 stands in for a missing index or
        // count.
        val arguments = pageConfiguration.parameters.apply {
            putStepInfo(
                stepNumber = viewModel.getCurrentIndex() ?: -1,
                stepsCount = viewModel.getStepsCount() ?: -1
            )
        }

        navController.navigate(navigationId, arguments)
    }

    private fun getNavController() =
        findNavController(R.id.fragment)

    /**
     * Inflates the configured graph, moves its start to the target of the page's action when the
     * graph defines that action, and adds each parameter as a default-valued argument on that
     * node, since the start destination is not reached through navigate.
     */
    private fun workaroundBundleToStartDestination(
        startDestinationPageConfiguration: PageConfiguration,
        navigationConfiguration: NavigationConfiguration?
    ) {
        navigationConfiguration?.let {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
            val navController = navHostFragment.navController

            val inflater = navController.navInflater
            // The resource id comes from the navigation configuration, not from the host
            // fragment's layout.
            val navGraph = inflater.inflate(it.navigationResId)
            navGraph.getAction(startDestinationPageConfiguration.navigationActionId)?.let {
                navGraph.startDestination = it.destinationId
            }
            // If the action is absent, the graph keeps its own start destination, and that node
            // receives the arguments.
            val startDestination = navGraph.findNode(navGraph.startDestination)
            val startDestinationArguments = startDestinationPageConfiguration.parameters.apply {
                // The step number is fixed at 1 for the start page, unlike goToFragment, which
                // asks the view model.
                putStepInfo(stepNumber = 1, stepsCount = viewModel.getStepsCount() ?: -1)
            }

            startDestinationArguments.keySet()
                .forEach { key ->
                    startDestination?.addArgument(key, NavArgument.Builder().apply {
                        this.setDefaultValue(startDestinationArguments.get(key))
                    }.build())
                }
            // Assigning the graph shows its start destination with the default arguments added
            // above.
            navHostFragment.navController.graph = navGraph
            viewModel.collectEvent(StepEvent())
        }
    }

    /**
     * Writes the step position under "step_number" and "steps_count", overwriting any earlier
     * values in the bundle.
     */
    private fun Bundle.putStepInfo(stepNumber: Int, stepsCount: Int) {
        this.putInt("step_number", stepNumber)
        this.putInt("steps_count", stepsCount)
    }


}
