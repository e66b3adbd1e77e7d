/*
 * Renders the grill remote control screen and implements both the contract's View and the cooking
 * wheel's listener. onCreateView looks up every widget and wires the preference list, program
 * strip, connect button, frozen switch, plus/minus buttons and anchor button, then starts in the
 * manual wheel layout. User input is forwarded to the presenter, which must be injected through
 * setPresenter before onResume calls start. The presenter drives the screen back through the show
 * and update methods. The wheel reports its section, drawn progress and readiness through
 * getCurrentSection, progressDrawn and widgetIsReady. isAnchorAdded keeps the anchor button's
 * label in step with whether an editable anchor sits on the wheel.
 */
package com.zensavo.cookeat.addons.optigrill.remotecontrol

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.zensavo.cookeat.R
import com.zensavo.cookeat.addons.optigrill.program.data.bean.Program
import com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter.OnProgramItemClickListener
import com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter.OptiGrillProgramAdapter
import com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter.OptiGrillProgramItemsBean
import com.zensavo.modrecipes.api.utils.WidgetUtils
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListAdapter
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListItem
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.view.CookingPreferencesScrollView
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelView
import com.zensavo.modrecipes.ui.widget.drawings.model.Anchor
import com.zensavo.modrecipes.ui.widget.drawings.model.Section

private const val MAX_ANCHOR = 6
private const val SPAN_PROPORTION = 0.75f
private const val DEBOUNCE_DELAY = 400L

/**
 * Display OptiGrill remote control feature.
 */
class OptiGrillRemoteControlFragment : Fragment(), OptiGrillRemoteControlContract.View, CookingWheelView.CookingWheelListener {

    /**
     * Program strip adapter. It stays empty until the presenter calls loadPrograms.
     */
    private val adapter = OptiGrillProgramAdapter()

    /**
     * Set from the presenter's init block through setPresenter. Lifecycle callbacks and click
     * lambdas read it, so it must be set before onResume.
     */
    private lateinit var presenter: OptiGrillRemoteControlContract.Presenter

    /**
     * Read from resources in onCreateView and formatted into the connect button, connection label
     * and explanation texts.
     */
    private lateinit var applianceName: String

    private lateinit var ivClose: AppCompatImageView

    private lateinit var rvPrograms: RecyclerView

    private lateinit var cookingWheel: CookingWheelView

    private lateinit var tvWheelProgress: AppCompatTextView

    private lateinit var tvRemoteExplanation: AppCompatTextView

    /**
     * These four widgets are the preference list title, the list, the empty-state label and the
     * background. The show methods switch them on for automatic programs and off for manual ones.
     */
    private lateinit var tvCookingExplanationList: AppCompatTextView
    private lateinit var tvCookingNoPreferences: AppCompatTextView
    private lateinit var vCookingPreferencesBackground: View

    private lateinit var btConnect: AppCompatButton

    private lateinit var tvConnecting: AppCompatTextView

    private lateinit var tvTimer: AppCompatTextView

    private lateinit var swFrozen: SwitchCompat

    private lateinit var vTimer:View

    private lateinit var cookingWheelScrollView: CookingPreferencesScrollView
    private lateinit var ivConnectionImage: ImageView

    /**
     * Switches between an add label and a select label through setAnchorButtonToAddState and
     * setAnchorButtonToValidateState.
     */
    private lateinit var btAnchor: AppCompatButton

    /**
     * Last section reported by the wheel through getCurrentSection. onAnchorButtonClicked
     * dereferences it with !!, so the wheel must report a section before an anchor is validated.
     */
    private var currentWheelSection: Section? = null

    /**
     * True while an editable anchor is on the wheel and the button is in its select state.
     * widgetIsReady checks it, so the initial anchor is placed at most once.
     */
    private var isAnchorAdded = false

    private var mCookingPreferencesListAdapter = CookingPreferencesListAdapter()

    private lateinit var rvCookingPreferencesList: RecyclerView

    /**
     * Set by a long press on plus or minus and cleared when the finger lifts or the gesture is
     * cancelled. RepeatTimerUpdater keeps repeating while either flag is set.
     */
    private var autoIncrement: Boolean = false

    private var autoDecrement: Boolean = false

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment. It schedules the
     * long-press repeat loop.
     */
    private val repeatUpdateHandler = Handler()

    /**
     * Inflates the layout, looks up every view and attaches all listeners. It does not call the
     * presenter itself, so the presenter is first used when a listener fires or onResume runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_optigrill_remote_control, container, false)

        ivClose = view.findViewById(R.id.iv_close)
        applianceName  = getString(R.string.optigrill_appliance_name)
        rvPrograms = view.findViewById(R.id.rv_program_items)
        cookingWheel = view.findViewById(R.id.cooking_wheel_view)
        tvWheelProgress = view.findViewById(R.id.tv_wheel_progress)
        tvRemoteExplanation = view.findViewById(R.id.tv_remote_explanation)
        btConnect = view.findViewById(R.id.bt_connect)
        tvConnecting = view.findViewById(R.id.tv_connecting)
        tvTimer = view.findViewById(R.id.tv_timer)
        swFrozen = view.findViewById(R.id.sw_frozen)
        vTimer = view.findViewById(R.id.v_timer)
        cookingWheelScrollView = view.findViewById(R.id.sv_remote_control_cooking_wheel_scroll_view)
        ivConnectionImage = view.findViewById(R.id.iv_optigrill_remote_connexion_image)

        tvCookingExplanationList = view.findViewById(R.id.tv_cooking_explanation_list)
        rvCookingPreferencesList = view.findViewById(R.id.rv_cooking_preferences_list)
        tvCookingNoPreferences = view.findViewById(R.id.tv_cooking_no_preferences)
        vCookingPreferencesBackground = view.findViewById(R.id.v_cooking_preferences_background)

        mCookingPreferencesListAdapter = CookingPreferencesListAdapter()

        // Deleting a preference row forwards its position and value to the presenter. The
        // presenter removes the item and calls back updateCookingPreferences and addAnchor.
        mCookingPreferencesListAdapter.setListener(
            object : CookingPreferencesListAdapter.CookingPreferencesListAdapterListener {
                override fun removeAnchor(progress: Int, value: Float) {
                    presenter.removeAnchor(progress, value)
                }
            }
        )

        rvCookingPreferencesList.layoutManager = LinearLayoutManager(context)
        rvCookingPreferencesList.adapter = mCookingPreferencesListAdapter

        btAnchor = view.findViewById(R.id.bt_anchor)

        cookingWheelScrollView.setCookingWheelView(cookingWheel)

        // The close icon finishes the host activity, just as the presenter's closeActivity request
        // does.
        ivClose.setOnClickListener { closeActivity() }

        // Horizontal program strip. Change animations are turned off next, so selectItem's
        // notifyItemChanged calls redraw rows without the default change animation.
        rvPrograms.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context,
                androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)

        (rvPrograms.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rvPrograms.adapter = adapter

        // Starts in the manual wheel layout. showManualBaking uses the wheel, timer and preference
        // views found above, so this call must stay after the lookups.
        showManualBaking()

        // setOnClickListener also marks the wheel as clickable, while the listener itself does
        // nothing.
        cookingWheel.setOnClickListener(NoOpClickListener)
        cookingWheel.setListener(this)

        // Initial connect label, the same text showApplianceDisconnectedState sets.
        btConnect.text = String.format(getString(R.string.common_remote_disconnected_button), applianceName)
        btConnect.setOnClickListener { presenter.onConnectToApplianceClicked() }

        // Routed through onFrozenModeChange. showFrozenState detaches and reattaches this listener
        // so that programmatic checks do not reach the presenter.
        swFrozen.setOnCheckedChangeListener { button, isChecked -> onFrozenModeChange(isChecked) }

        val imageButtonMinus = view.findViewById<ImageButton>(R.id.bt_minus)

        imageButtonMinus.setOnClickListener { presenter.onMinusClicked() }

        // A long press starts the repeat loop. Returning false leaves the long press unconsumed,
        // so the View still performs a normal click when the finger lifts, adding one
        // onMinusClicked step after the repeats.
        imageButtonMinus.setOnLongClickListener {
            autoDecrement = true
            repeatUpdateHandler.post(RepeatTimerUpdater())

            false
        }

        // Acts only while a repeat is running, watching for the finger lifting or the gesture
        // being cancelled. Returning false lets the View's own click and long-click detection run.
        imageButtonMinus.setOnTouchListener { v, event ->
            if (autoDecrement) {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    autoDecrement = false
                }
            }

            false
        }

        // Plus mirrors the minus wiring, using autoIncrement and the presenter's plus handlers.
        val imageButtonPlus = view.findViewById<ImageButton>(R.id.bt_plus)

        imageButtonPlus.setOnClickListener { presenter.onPlusClicked() }

        imageButtonPlus.setOnLongClickListener {
            autoIncrement = true
            repeatUpdateHandler.post(RepeatTimerUpdater())

            false
        }

        imageButtonPlus.setOnTouchListener { v, event ->
            if (autoIncrement) {
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    autoIncrement = false
                }
            }

            false
        }

        btAnchor.setOnClickListener { onAnchorButtonClicked() }

        return view
    }

    /**
     * start registers the presenter's BLE and appliance-state listeners while the screen is
     * visible. onPause undoes this, so the two calls must stay paired.
     */
    override fun onResume() {
        super.onResume()

        presenter.start()
    }

    /**
     * Unregisters while paused, so BLE and state events stop reaching a view that is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()

        presenter.stop()
    }

    /**
     * Called from the presenter's init block when the presenter is constructed.
     */
    override fun setPresenter(optiGrillRemoteControlPresenter: OptiGrillRemoteControlContract.Presenter) {
        presenter = optiGrillRemoteControlPresenter
    }

    /**
     * Disconnected layout: connect button enabled, program rows disabled and the wheel hidden. The
     * wheel is set to mode 0, which the presenter checks before queueing a temperature. The timer,
     * frozen, anchor and preference controls are all gone.
     */
    override fun showApplianceDisconnectedState() {
        btConnect.visibility = View.VISIBLE
        btConnect.text = String.format(getString(R.string.common_remote_disconnected_button), applianceName)
        btConnect.isEnabled = true

        tvConnecting.visibility = View.VISIBLE
        tvConnecting.text = String.format(getString(R.string.common_remote_disconnected_label), applianceName)
        ivConnectionImage.visibility = View.VISIBLE

        adapter.setAllItemsEnable(false)

        cookingWheel.visibility = View.GONE
        cookingWheel.setMode(0)

        tvWheelProgress.visibility = View.GONE
        tvRemoteExplanation.visibility = View.GONE

        swFrozen.visibility = View.GONE
        vTimer.visibility = View.GONE
        btAnchor.visibility = View.GONE

        tvCookingExplanationList.visibility = View.GONE
        rvCookingPreferencesList.visibility = View.GONE
        tvCookingNoPreferences.visibility = View.GONE
    }

    /**
     * Same layout as the disconnected state, except the button shows the connecting label and is
     * disabled, so it cannot start another connect meanwhile.
     */
    override fun showApplianceConnectingState() {
        btConnect.visibility = View.VISIBLE
        btConnect.text = getString(R.string.common_remote_connecting_button)
        btConnect.isEnabled = false

        tvConnecting.visibility = View.VISIBLE
        tvConnecting.text = String.format(getString(R.string.common_remote_disconnected_label), applianceName)
        ivConnectionImage.visibility = View.VISIBLE

        adapter.setAllItemsEnable(false)

        cookingWheel.visibility = View.GONE
        cookingWheel.setMode(0)

        tvWheelProgress.visibility = View.GONE
        tvRemoteExplanation.visibility = View.GONE
        btAnchor.visibility = View.GONE

        swFrozen.visibility = View.GONE
        vTimer.visibility = View.GONE

        tvCookingExplanationList.visibility = View.GONE
        rvCookingPreferencesList.visibility = View.GONE
        tvCookingNoPreferences.visibility = View.GONE
    }

    /**
     * Connected layout: hides the connection widgets, enables the program rows and shows the wheel
     * in mode 2 with its current anchor and the explanation text.
     */
    override fun showApplianceConnectedState(isCurrentProgramManual: Boolean) {
        btConnect.visibility = View.GONE
        tvConnecting.visibility = View.GONE
        ivConnectionImage.visibility = View.GONE

        adapter.setAllItemsEnable(true)

        cookingWheel.visibility = View.VISIBLE
        cookingWheel.setMode(2)
        cookingWheel.displayCurrentAnchor()

        tvWheelProgress.visibility = View.VISIBLE

        tvRemoteExplanation.visibility = View.VISIBLE
        tvRemoteExplanation.text = String.format(getString(R.string.common_remote_infos_label), applianceName)

        // Manual programs get the timer. Automatic programs get the frozen switch, the preference
        // list and the anchor button.
        if(isCurrentProgramManual) {
            vTimer.visibility = View.VISIBLE

            swFrozen.visibility = View.GONE

            tvCookingExplanationList.visibility = View.GONE
            rvCookingPreferencesList.visibility = View.GONE
            tvCookingNoPreferences.visibility = View.GONE
            vCookingPreferencesBackground.visibility = View.GONE
            btAnchor.visibility = View.GONE
        } else {
            vTimer.visibility = View.GONE

            swFrozen.visibility = View.VISIBLE

            tvCookingExplanationList.visibility = View.VISIBLE
            rvCookingPreferencesList.visibility = View.VISIBLE
            tvCookingNoPreferences.visibility = View.VISIBLE
            vCookingPreferencesBackground.visibility = View.VISIBLE

            btAnchor.visibility = View.VISIBLE
        }
    }

    /**
     * Builds "<minutes> M <seconds> S" with bold digits and grey units at 0.75 size. Span offsets
     * are counted from minutesLength and need exactly two second digits, which the presenter's
     * updateTimer guarantees by zero padding. Example: minutes "1" and seconds "05" give "1 M 05
     * S"; [0,1) is bold, [1,4) " M " is grey and small, [4,6) "05" is bold, and [6,8) " S" is grey
     * and small.
     */
    override fun updateTimer(minutes: String, seconds: String) {
        val minutesLength = minutes.length

        val minuteAndSecondWithUnit = SpannableStringBuilder(minutes + " M " + seconds + " S")

        // Minute
        minuteAndSecondWithUnit.setSpan(StyleSpan(Typeface.BOLD), 0, minutesLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // M unit
        minuteAndSecondWithUnit.setSpan(
                ForegroundColorSpan(Color.GRAY),
                minutesLength,
                minutesLength + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        minuteAndSecondWithUnit.setSpan(
                RelativeSizeSpan(0.75f),
                minutesLength,
                minutesLength + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Second (assumed two characters long)
        minuteAndSecondWithUnit.setSpan(
                StyleSpan(Typeface.BOLD),
                minutesLength + 3,
                minutesLength + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // S unit
        minuteAndSecondWithUnit.setSpan(
                ForegroundColorSpan(Color.GRAY),
                minutesLength + 5,
                minutesLength + 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        minuteAndSecondWithUnit.setSpan(
                RelativeSizeSpan(0.75f),
                minutesLength + 5,
                minutesLength + 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        tvTimer.text = minuteAndSecondWithUnit
    }

    /**
     * The presenter passes the saved manual wheel percent here, not degrees.
     */
    override fun showTemperature(temperatureInWheelPercent: Float) {
        cookingWheel.setProgress(temperatureInWheelPercent, true)
    }

    /**
     * Does nothing when the fragment is detached, because activity is then null.
     */
    override fun closeActivity() {
        activity?.finish()
    }
    /**
     * The presenter checks this before touching views from asynchronous callbacks. It mirrors
     * isAdded.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    /**
     * Replaces the whole program list and stores the listener for row taps.
     */
    override fun loadPrograms(programs: List<OptiGrillProgramItemsBean>, listener: OnProgramItemClickListener) {
        adapter.setData(programs, listener)
    }

    /**
     * The adapter matches the bean by instance, so selectedItem must be one of the beans passed to
     * loadPrograms.
     */
    override fun refreshAdapter(selectedItem: OptiGrillProgramItemsBean) {
        adapter.selectItem(selectedItem)
    }

    /**
     * Builds the four manual wheel sections and hides the automatic-only controls; the sections'
     * second arguments 19, 32, 31 and 18 sum to 100. Every section title is empty, which is how
     * the presenter's onCookingWheelProgressChange recognises manual mode and turns progress into
     * a temperature. Without a context the section list stays empty, but the wheel is still reset
     * and its anchors hidden.
     */
    override fun showManualBaking() {
        val cookingWheelSections = ArrayList<Section>()

        if(context != null) {

            cookingWheelSections.add(Section(
                    0,
                    19f,
                    true,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_manual_section_1),
                    Color.TRANSPARENT,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_manual_section_1),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_disabled),
                    ContextCompat.getColor(context!!, android.R.color.white),
                    true,
                    false,
                    ""
            ))
            cookingWheelSections.add(Section(
                    1,
                    32f,
                    true,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_manual_section_2),
                    Color.TRANSPARENT,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_manual_section_2),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_disabled),
                    ContextCompat.getColor(context!!, android.R.color.white),
                    false,
                    false,
                    ""
            ))
            cookingWheelSections.add(Section(
                    2,
                    31f,
                    true,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_manual_section_3),
                    Color.TRANSPARENT,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_manual_section_3),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_disabled),
                    ContextCompat.getColor(context!!, android.R.color.white),
                    false,
                    false,
                    ""
            ))
            cookingWheelSections.add(Section(
                    3,
                    18f,
                    true,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_manual_section_4),
                    Color.TRANSPARENT,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_manual_section_4),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_disabled),
                    ContextCompat.getColor(context!!, android.R.color.white),
                    false,
                    true,
                    ""
            ))
        }
        cookingWheel.InitAndResetParameters(cookingWheelSections, 1, 0, 1)
        cookingWheel.isClickable = true
        cookingWheel.hideAnchors()

        tvRemoteExplanation.text = String.format(getString(R.string.common_remote_infos_label), applianceName)

        vTimer.visibility = View.VISIBLE

        swFrozen.visibility = View.GONE

        tvCookingExplanationList.visibility = View.GONE
        rvCookingPreferencesList.visibility = View.GONE
        tvCookingNoPreferences.visibility = View.GONE
        vCookingPreferencesBackground.visibility = View.GONE

        btAnchor.visibility = View.GONE
    }

    /**
     * Builds three wheel sections from the program's first three cookingPreferences entries; their
     * second arguments 33, 34 and 33 sum to 100. Each entry is cast to String and becomes the
     * section title, and an empty entry disables its section. The program needs at least three
     * String entries, or the indexing or cast throws. Then the preference list is shown and every
     * anchor is redrawn with an editable one.
     */
    override fun showAutomaticBaking(program: Program, cookingPreferences: List<CookingPreferencesListItem>) {

        val cookingWheelSections = ArrayList<Section>()

        if(context != null) {
            cookingWheelSections.add(Section(
                    0,
                    33f,
                    program.cookingPreferences[0].toString().isNotEmpty(),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_2_start),
                    Color.TRANSPARENT,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_2_end),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_disabled),
                    ContextCompat.getColor(context!!, android.R.color.white),
                    true,
                    false,
                    program.cookingPreferences[0] as String
            ))
            cookingWheelSections.add(Section(
                    1,
                    34f,
                    program.cookingPreferences[1].toString().isNotEmpty(),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_3_start),
                    Color.TRANSPARENT,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_3_end),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_disabled),
                    ContextCompat.getColor(context!!, android.R.color.white),
                    false,
                    false,
                    program.cookingPreferences[1] as String
            ))
            cookingWheelSections.add(Section(
                    2,
                    33f,
                    program.cookingPreferences[2].toString().isNotEmpty(),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_4_start),
                    Color.TRANSPARENT,
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_4_end),
                    ContextCompat.getColor(context!!, R.color.cooking_wheel_section_disabled),
                    ContextCompat.getColor(context!!, android.R.color.white),
                    false,
                    true,
                    program.cookingPreferences[2] as String
            ))
        }

        cookingWheel.InitAndResetParameters(cookingWheelSections, 1, 0, 1)

        swFrozen.visibility = View.VISIBLE

        vTimer.visibility = View.GONE

        tvRemoteExplanation.text = String.format(getString(R.string.common_remote_program_infos_label), applianceName)

        tvCookingExplanationList.visibility = View.VISIBLE
        rvCookingPreferencesList.visibility = View.VISIBLE
        tvCookingNoPreferences.visibility = View.VISIBLE
        vCookingPreferencesBackground.visibility = View.VISIBLE

        updateCookingPreferences(cookingPreferences, true)

        // Runs after updateCookingPreferences has just made the button visible and the wheel
        // clickable. At six or more preferences this hides the button and locks the wheel again.
        if(cookingPreferences.size >= 6) {
            btAnchor.visibility = View.GONE
            cookingWheel.isClickable = false
        } else {
            btAnchor.visibility = View.VISIBLE
            setAnchorButtonToValidateState()
        }
    }

    /**
     * The listener is removed while isChecked is set, so reflecting the appliance's state does not
     * call the presenter, which would resend the program's parameters. The same handler is then
     * restored.
     */
    override fun showFrozenState(frozenEnabled: Boolean) {
        swFrozen.setOnCheckedChangeListener(null)
        swFrozen.isChecked = frozenEnabled
        swFrozen.setOnCheckedChangeListener { button, isChecked -> onFrozenModeChange(isChecked) }
    }

    /**
     * Shows either the list or the empty label, then redraws every anchor at its wheel percent
     * with its title and icon color. With hasEditablePref, an editable anchor is added and the
     * button switches to select. The presenter passes false after a validation or a removal, which
     * leaves isAnchorAdded false and the button in its add state.
     */
    override fun updateCookingPreferences(cookingPreferences: List<CookingPreferencesListItem>, hasEditablePref: Boolean) {
        mCookingPreferencesListAdapter.setItems(cookingPreferences)
        mCookingPreferencesListAdapter.notifyDataSetChanged()

        if (!cookingPreferences.isEmpty()) {
            rvCookingPreferencesList.visibility = View.VISIBLE
            tvCookingNoPreferences.visibility = View.GONE
        } else {
            rvCookingPreferencesList.visibility = View.GONE
            tvCookingNoPreferences.visibility = View.VISIBLE
        }

        // Remove existing anchors on cooking wheel
        cookingWheel.hideAnchors()

        // Refresh Cooking Preferences Anchors
        cookingPreferences
                .forEach { pref ->
                    cookingWheel.addAnchorWithValueAndColor(pref.cookingPreference.percentInPreferencesWheel, pref.title,
                            pref.getIconColor(context), false)
                }

        // Made visible here even though maxAnchorReached may hide it right afterwards, within the
        // same presenter call.
        btAnchor.visibility = View.VISIBLE

        if (hasEditablePref) {
            cookingWheel.isClickable = true
            isAnchorAdded = true
            cookingWheel.addAnchor()
            setAnchorButtonToValidateState()
        } else {
            cookingWheel.isClickable = false
            isAnchorAdded = false
            setAnchorButtonToAddState()
        }
    }

    /**
     * Called after a removal. It puts an editable anchor back on the wheel at the removed
     * preference's percent and switches the button to select, so that value can be placed again.
     */
    override fun addAnchor(preferencesListItem: CookingPreferencesListItem) {
        cookingWheel.isClickable = true
        isAnchorAdded = true
        cookingWheel.addAnchor()

        val cookingPreference = preferencesListItem.cookingPreference

        cookingWheel.setProgress(cookingPreference.percentInPreferencesWheel, true)
        setAnchorButtonToValidateState()
    }

    /**
     * Shows a snackbar, locks the wheel and hides the button with INVISIBLE. Unlike GONE,
     * INVISIBLE keeps the button's layout space.
     */
    override fun maxAnchorReached() {
        WidgetUtils.createSnackbar(cookingWheel, getString(R.string.recipes_cookingpreferences_max_preferences_reached),
                0).show()

        cookingWheel.isClickable = false
        isAnchorAdded = false
        btAnchor.visibility = View.INVISIBLE
    }

    /**
     * Wheel callback that stores the section under the current progress. onAnchorButtonClicked
     * reads it, and progressDrawn passes it to the presenter.
     */
    override fun getCurrentSection(currentSection: Section?) {
        currentWheelSection = currentSection
    }

    override fun anchorProgressReached(anchorProgress: Int, anchor: Anchor?) {

    }

    /**
     * Only the first ready callback does anything, because the flag is set before anything else.
     * That call asks the presenter to refresh the connection and places the initial editable
     * anchor. It is also skipped if updateCookingPreferences already added an editable anchor.
     */
    override fun widgetIsReady() {
        if (!isAnchorAdded) {
            isAnchorAdded = true

            presenter.onCookingWheelReady()

            cookingWheel.addAnchor()

            setAnchorButtonToValidateState()
        }
    }

    /**
     * Every drawn progress goes to the presenter along with the last reported section and the
     * wheel itself. The presenter reads the wheel's touch state and mode.
     */
    override fun progressDrawn(progress: Float) {
        presenter.onCookingWheelProgressChange(progress, currentWheelSection, cookingWheel)
    }

    override fun updateCookingWheelText(value: String) {
        tvWheelProgress.text = value
    }

    override fun modeHasChanged(mode: Int) {

    }

    /**
     * In select state the current anchor is validated: the wheel's progress, color and section go
     * to the presenter. The presenter calls back updateCookingPreferences with false, which resets
     * isAnchorAdded before the add state is applied here. In add state, a new editable anchor is
     * placed and the button switches to select.
     */
    private fun onAnchorButtonClicked() {
        if (isAnchorAdded) {
            cookingWheel.isClickable = true
            // The wheel returns the anchor's progress as an Int, which the presenter stores as the
            // preference value.
            val anchorProgress = cookingWheel.validateAnchor()
            val anchorColor = cookingWheel.currentColor

            presenter.validateAnchor(anchorProgress, anchorColor, currentWheelSection!!)

            setAnchorButtonToAddState()
        } else {
            cookingWheel.isClickable = true
            isAnchorAdded = true
            cookingWheel.addAnchor()

            setAnchorButtonToValidateState()
        }
    }

    /**
     * Select state: filled background, reversed accent text color and the select label.
     */
    private fun setAnchorButtonToValidateState() {
        btAnchor.setBackgroundResource(R.drawable.gs_moulinex_button_full_selector)

        btAnchor.setTextColor(ContextCompat.getColor(btAnchor.context, R.color.gs_moulinex_accent_color_reverse))

        btAnchor.text = getString(R.string.recipes_cookingpreferences_add_button_select)
    }

    /**
     * Add state: main background, main accent text color and the add label.
     */
    private fun setAnchorButtonToAddState() {
        btAnchor.setBackgroundResource(R.drawable.gs_moulinex_button_main_selector)

        btAnchor.setTextColor(ContextCompat.getColor(btAnchor.context, R.color.gs_moulinex_accent_color_main))

        btAnchor.text = getString(R.string.recipes_cookingpreferences_add_button_add)
    }

    private fun onFrozenModeChange(isChecked: Boolean) {
        presenter.onFrozenModeChange(isChecked)
    }

    private fun resetAnchors() {
        cookingWheel.hideAnchors()
        cookingWheel.addAnchor()
    }

    /**
     * For manual mode +/- button.
     */
    inner class RepeatTimerUpdater : Runnable {
        /**
         * Action on long press. Indicate that the mode increment or decrement.
         */
        override fun run() {
            // Each run sends one long step and schedules a fresh updater 400 ms later. Once the
            // touch listener clears both flags, the next run sends nothing and the loop ends. If
            // both flags were set, only the increment would run.
            if (autoIncrement) {
                presenter.onPlusLongClicked()
                repeatUpdateHandler.postDelayed(RepeatTimerUpdater(), 400)
            } else if (autoDecrement) {
                presenter.onMinusLongClicked()
                repeatUpdateHandler.postDelayed(RepeatTimerUpdater(), 400)
            }
        }
    }

    companion object {

        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun newInstance(): OptiGrillRemoteControlFragment {
            return OptiGrillRemoteControlFragment()
        }
    }
}
