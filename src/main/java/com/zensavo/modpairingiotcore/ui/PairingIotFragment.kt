/*
 * A base fragment for one step of an IoT pairing flow. It inflates a data-bound shell layout,
 * binds a Koin-provided view model to it and places a content layout chosen by subclasses inside
 * the shell's content container. Once the view exists, it sets up the screen from the fragment
 * arguments (title, instruction, back button, help link and stepper progress), then tints the back
 * button and adds an arrow to the action button. The view model observes the fragment lifecycle
 * and receives the host activity as its actions listener when that activity implements the
 * interface.
 */
package com.zensavo.modpairingiotcore.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modpairingiotcore.R
import com.zensavo.modpairingiotcore.databinding.FragmentPairingIotBinding
import com.zensavo.modpairingiotcore.extension.setRightTintedDrawable
import com.zensavo.modpairingiotcore.ui.listener.OnFragmentActionsListener
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotcore.ui.widget.PairingIotStepperIndicator
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

open class PairingIotFragment : Fragment() {

    /**
     * Created lazily with the "IOT_PAIRING" parameter. onCreate is the first to access it, when it
     * registers the view model as a lifecycle observer. It is open so subclasses can supply
     * another instance.
     */
    open val viewModel: PairingIotFragmentViewModel by lazy {
        getViewModel<PairingIotFragmentViewModel> { parametersOf("IOT_PAIRING") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentPairingIotBinding>(inflater,
                R.layout.fragment_pairing_iot, container, false)
        val rootView = binding.root
        binding.viewModel = viewModel
        // The shell layout must contain a contentContainer view, or the non-null assertion throws.
        // Content is added before the root is returned, so it exists by the time onViewCreated
        // looks views up.
        inflateContent(inflater, rootView.findViewById(R.id.contentContainer)!!)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps look views up with requireView(), so they must run after onCreateView
        // has returned a view.
        argumentsComputing()
        tintBackButton()
        setNextArrowOnActionButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe cast leaves the listener null when the host activity does not implement
        // OnFragmentActionsListener.
        viewModel.actionsListener = activity as? OnFragmentActionsListener
        (activity as? AppCompatActivity)?.apply {
            supportActionBar?.apply {
                updateActionBar(this)
                // The close icon is set after updateActionBar, so subclasses cannot override it
                // there.
                setHomeAsUpIndicator(R.drawable.ic_close)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button finishes the whole activity rather than popping this fragment.
                activity?.finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Method used to update the toolBar
     */
    open fun updateActionBar(actionBar: ActionBar) {
        (actionBar).run {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // The two-argument inflate attaches the content directly to the container.
        inflater.inflate(contentLayoutId, containerView)
    }

    /**
     * Method used to return a layout id to integrate into the content of PairingIotFragment
     */
    @get:LayoutRes
    open val contentLayoutId: Int get() {
        return R.layout.empty_container
    }

    @Suppress("unused")
    fun onFinish() {
        viewModel.onFinish()
    }

    fun onError(errorKey: String) {
        viewModel.onError(errorKey)
    }

    /**
     * Get step number
     */
    fun getStepNumber(): Int {
        // Returns -1 when there are no arguments or the key is absent.
        return arguments?.getInt("step_number", -1) ?: -1
    }

    /**
     * Get steps count
     */
    open fun getStepsCount(): Int {
        // Open so subclasses can report a count that does not come from the arguments.
        return arguments?.getInt("steps_count", -1) ?: -1
    }

    /**
     * Process arguments given to the fragment
     */
    private fun argumentsComputing() {
        arguments?.apply {
            getInt("title", 0).run {
                // A value of 0 means no resource, so the activity title is left as it is.
                if (this != 0) activity?.title = viewModel.getString(this)
            }
            getInt("instruction", 0).run {
                if (this != 0) requireView().findViewById<AppCompatTextView>(R.id.instruction)!!.text = viewModel.getString(this)
                // The instruction view is hidden whenever no resource is given, even if the layout
                // shows it.
                requireView().findViewById<AppCompatTextView>(R.id.instruction)!!.visibility = if (this != 0) View.VISIBLE else View.GONE
            }
            if (getBoolean("is_backable", false)) {
                // This only ever shows the back button, so when the flag is absent its visibility
                // comes from the layout.
                requireView().findViewById<AppCompatImageButton>(R.id.backButton)!!.visibility = View.VISIBLE
            }
            getInt("help_title", 0).run {
                if (this != 0) {
                    requireView().findViewById<AppCompatTextView>(R.id.helpLink)!!.text = viewModel.getString(this)
                }
                requireView().findViewById<AppCompatTextView>(R.id.helpLink)!!.visibility = if (this == 0) View.GONE else View.VISIBLE
            }
        }
        getStepsCount().run {
            // The stepper is set up only for two or more steps, and its index is zero-based. For
            // example, step_number 3 with steps_count 5 gives setCurrentStep(2). A missing
            // step_number passes -2.
            if (this >= 2) {
                requireView().findViewById<PairingIotStepperIndicator>(R.id.progression)!!.apply {
                    updateStepCount(this@run)
                    setCurrentStep(getStepNumber() - 1)
                }
            }
        }
    }

    open fun hasNextArrowOnActionButton() = true

    /**
     * Tint backed button bases on gs content color by default
     */
    private fun tintBackButton() {
        context?.apply {
            val backButton = requireView().findViewById<AppCompatImageButton>(R.id.backButton)!!
            ImageViewCompat.setImageTintList(backButton, getColorStateListForSelector(this,
                    R.attr.gs_content_color_main, R.attr.gs_content_color_medium, R.attr.gs_content_color_main))
        }
    }

    /**
     * Set right arrow on action button
     */
    private fun setNextArrowOnActionButton() {
        if (hasNextArrowOnActionButton()) {
            context?.run {
                requireView().findViewById<AppCompatButton>(R.id.actionButton)!!.setRightTintedDrawable(R.drawable.ic_arrow_next,
                        getColorStateListForSelector(this,
                                R.attr.gs_accent_color_reverse, R.attr.gs_accent_color_reverse, R.attr.gs_accent_color_light))
            }
        }

    }

    /**
     * State sets are matched in order, so pressed wins over disabled, and the empty set is the
     * default. The back button, for example, uses the main color normally and the medium color
     * while pressed. Each attribute is turned into a color through CharteUtils.getColor with the
     * given context.
     */
    private fun getColorStateListForSelector(context: Context, @AttrRes baseColorAttrResId: Int, @AttrRes pressedColorAttrResId: Int, @AttrRes disabledColorAttrResId: Int) =
            ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                    intArrayOf(CharteUtils.getColor(context, pressedColorAttrResId), CharteUtils.getColor(context, disabledColorAttrResId),
                            CharteUtils.getColor(context, baseColorAttrResId)))
}
