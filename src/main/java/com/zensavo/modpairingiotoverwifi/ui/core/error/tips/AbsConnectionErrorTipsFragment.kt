/*
 * Base error screen that lists troubleshooting tips. inflateContent attaches the data-bound layout
 * to the given container and hands it the view model. Once the view exists, the tip list gets a
 * vertical linear layout and is fed from the view model's menuEntries. Each new list that a
 * subclass view model posts is then shown.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modpairingiotcore.extension.nonNullObserve
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentConnectionErrorTipsBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiErrorFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.ConnectionErrorTipsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class AbsConnectionErrorTipsFragment : OverWifiErrorFragment() {

    /**
     * Koin builds the view model lazily on first access and passes "IOT_PAIRING" as a construction
     * parameter.
     */
    override val viewModel: AbsConnectionErrorTipsViewModel by viewModel { parametersOf("IOT_PAIRING") }

    private val connectionErrorTipsAdapter = ConnectionErrorTipsAdapter()

    override val contentLayoutId = R.layout.fragment_connection_error_tips

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        val binding: FragmentConnectionErrorTipsBinding = DataBindingUtil.inflate(inflater, contentLayoutId, containerView, true)
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMenuRecyclerView()
    }

    private fun initMenuRecyclerView() {
        // Both !! throw if this runs before the view exists or if the layout has no tipsList.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.tipsList)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = connectionErrorTipsAdapter

        viewModel.menuEntries.nonNullObserve(this) { adapterData ->
            connectionErrorTipsAdapter.setElements(adapterData)
        }
    }
}
