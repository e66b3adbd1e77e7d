/*
 * Shows a list of Wi-Fi networks and records the user's choice in the view model's ssidName before
 * popping back. The refresh button's clicks, plus one emission at start, go through
 * SelectWifiListViewModel.transformClicksObservable. The adapter shows its footer while a load
 * runs and hides it when a new list is set. The recycler view is set up in onViewCreated, so the
 * adapter is attached before onStart starts emitting lists.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.subscribeBy
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiListBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SelectWifiListFragment : OverWifiFragment(), SelectWifiListAdapter.OnElementClickListener {
    companion object {
        private const val HELP_SLUG = "IOT_PAIRING"
    }

    /**
     * Koin builds the view model with HELP_SLUG as its construction parameter.
     */
    override val viewModel: SelectWifiListViewModel by viewModel { parametersOf(HELP_SLUG) }

    /**
     * The same adapter instance is attached to the recycler and updated from the stream in
     * onStart, so it is created once with the fragment.
     */
    private val selectWifListAdapter = SelectWifiListAdapter(this, true)
    private val helpInterface: HelpInterface by inject()

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // attachToParent is true, so the inflated layout is added straight into containerView and
        // the binding is not returned.
        val binding = DataBindingUtil.inflate<FragmentSelectWifiListBinding>(
            inflater,
            contentLayoutId,
            containerView,
            true
        )
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initWifiRecyclerView()

        // Tints the refresh icon with the theme's accent colour. If there is no context or the
        // drawable cannot be loaded, the button keeps its default look.
        context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_refresh) }?.let { buttonIc ->
            DrawableCompat.setTint(
                buttonIc,
                CharteUtils.getColor(
                    requireContext(),
                    R.attr.gs_accent_color_main
                )
            )
            // The !! throws if the layout has no view with the refresh id.
            requireView().findViewById<AppCompatButton>(R.id.refresh)!!
                .setCompoundDrawablesWithIntrinsicBounds(buttonIc, null, null, null)
        }

        requireView().findViewById<AppCompatTextView>(R.id.link)!!.setOnClickListener {
            activity?.let { helpInterface.showHelpContent(it, HelpTypeContent.SELECT_WIFI_LIST) }
        }
    }

    override fun onStart() {
        super.onStart()

        // Each pass through onStart builds a new subscription. throttleFirst counts the startWith
        // emission, so a tap within one second of start is dropped. For example, emissions at 0.0
        // s and 0.4 s give one load, and a tap at 1.2 s gives another. doOnNext shows the footer
        // before the view model starts loading.
        viewModel.transformClicksObservable(
            clicksObservable = requireView().findViewById<AppCompatButton>(R.id.refresh)!!
                .clicks()
                .share()
                // Emit once right away so the list loads without a click
                .startWith(Unit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    selectWifListAdapter.apply {
                        this.showFooter()
                    }
                },
            isRetryEnabled = true
        )
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { elements ->
                    selectWifListAdapter.apply {
                        // The new list is set first and the footer is hidden afterwards, so the
                        // loading footer stays visible until results replace the old rows.
                        this.setElements(elements)
                        this.hideFooter()
                    }
                }
            )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The activity's toolbar back arrow pops this screen. If the activity has no toolbar with
        // this id, nothing is set.
        activity?.findViewById<Toolbar>(R.id.toolbar)
            ?.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
    }

    override val contentLayoutId: Int get() {
        return R.layout.fragment_select_wifi_list
    }

    override fun onElementClick(element: SelectWifiListAdapterBean) {
        // SSID rows store the tapped network name and MANUAL rows clear it to null, and both leave
        // the screen. Any other row type does nothing.
        when (element.type) {
            SelectWifiListAdapter.Type.SSID -> {
                viewModel.ssidName = element.name
                findNavController().popBackStack()
            }
            SelectWifiListAdapter.Type.MANUAL -> {
                viewModel.ssidName = null
                findNavController().popBackStack()
            }
            else -> { /* Do nothing */
            }
        }
    }

    /**
     * The Up/home item pops the navigation back stack and consumes the event. All other items go
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().popBackStack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    private fun initWifiRecyclerView() {
        // The divider follows the layout manager's orientation, which is vertical by default, so
        // there is a line between rows.
        with(requireView().findViewById<RecyclerView>(R.id.wifiRecyclerView)!!) {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    requireView().findViewById<RecyclerView>(R.id.wifiRecyclerView)!!.context,
                    linearLayoutManager.orientation
                )
            )
            adapter = selectWifListAdapter
        }
    }
}
