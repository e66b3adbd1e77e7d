/*
 * Shows the configurable items in a vertical list and lets the user pick a new value for one of
 * them from a single-choice dialog, passing the choice to the presenter. The presenter arrives
 * through setPresenter, which must happen before onResume, because onResume calls presenter.start
 * to push the stored items back into showConfigurableItems. Two buttons either ask the presenter
 * to reset the configuration or refresh the mod configuration and restart at the splash screen.
 */
package com.zensavo.cookeat.feature.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.cookeat.R
import com.zensavo.cookeat.feature.ui.bean.ConfigurableItem
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import androidx.core.util.Preconditions
import com.zensavo.cookeat.utils.module.InitHelper
import com.zensavo.modnavigation.service.NavigationManager
import org.koin.android.ext.android.getKoin

class ConfigurationFragment : Fragment(), ConfigurationContract.View {
    /**
     * Resolved from Koin when the fragment object is constructed, not when its view is created.
     */
    private val initHelper: InitHelper = getKoin().rootScope.get<InitHelper>()

    private lateinit var adapter: ConfigurationAdapter
    private lateinit var presenter: ConfigurationContract.Presenter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.fragment_configuration, container, false)

        val rv: RecyclerView = v.findViewById(R.id.rv_configurable_item)
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = ConfigurationAdapter(object : OnConfigurableItemClickListener {
            override fun onConfigurableItemClick(configurableItem: ConfigurableItem) {
                showConfigurationValues(configurableItem)
            }
        })
        if (rv.isAnimating) {

        }
        rv.adapter = adapter

        v.findViewById<Button>(R.id.bt_restart_app).apply {
            setOnClickListener {
                initHelper.refreshModsConfig()
                NavigationManager.getInstance().goTo(activity!!, CookeatNavigationDictionary.SplashScreenPath.TAG, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity!!.finish()
            }
        }

        v.findViewById<Button>(R.id.bt_reset_config).apply {
            setOnClickListener {
                presenter.onResetConfigurationClick()
            }
        }

        return v
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    /**
     * Replaces all adapter rows and redraws them. The adapter copies the entries into its own
     * list, so later changes to the given list appear only on the next call.
     */
    override fun showConfigurableItems(itemViews: List<ConfigurableItem>) {
        adapter.clearItems()
        adapter.addItems(itemViews)
        adapter.notifyDataSetChanged()
    }

    fun showConfigurationValues(configurableItem: ConfigurableItem) {
        val arrayAdapter = ArrayAdapter<String>(context!!, android.R.layout.select_dialog_singlechoice)
        // Stays -1 when the current value is not among the options, so the dialog opens with
        // nothing checked. With values [true, false] and current value false, it becomes 1. If a
        // value repeats, the last matching index wins.
        var checkedItem = -1
        configurableItem.values.forEachIndexed { index, s ->
            arrayAdapter.add(s)
            if (s == configurableItem.currentValue) {
                checkedItem = index
            }
        }
        AlertDialog.Builder(activity!!)
                .setTitle(configurableItem.name)
                .apply {
                    setView(ListView(activity))
                    // Picking an option applies it at once and closes the dialog; there is no
                    // confirm step, only cancel.
                    setSingleChoiceItems(arrayAdapter, checkedItem, DialogInterface.OnClickListener { dialog, which ->
                        presenter.onConfigurationChanged(configurableItem, arrayAdapter.getItem(which)!!)
                        dialog.dismiss()
                    })
                    setNegativeButton("cancel") { dialog, _ -> dialog.dismiss() }
                }
                .create()
                .show()
    }

    override fun setPresenter(presenter: ConfigurationContract.Presenter) {
        // Called by ConfigurationPresenter's init block, so a presenter must be built for each
        // fragment before that fragment resumes.
        this.presenter = Preconditions.checkNotNull(presenter)
    }

    /**
     * Counts as active only while attached to an activity; the presenter skips reloading and
     * redisplaying the list otherwise.
     */
    override fun isActive(): Boolean = this.isAdded

    companion object {
        fun newInstance() = ConfigurationFragment()
    }
}
