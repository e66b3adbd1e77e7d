/*
 * Base view model for tip screens. A subclass supplies elements, which it can build with
 * generateItem. On the ON_CREATE lifecycle event, that list is published through menuEntries for
 * the fragment to render.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel

abstract class AbsConnectionErrorTipsViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentErrorViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface) {

    val menuEntries: MutableLiveData<List<ConnectionErrorTipsAdapterBean>> = MutableLiveData()

    /**
     * Runs only when this object observes a lifecycle that reaches ON_CREATE. Until then,
     * menuEntries holds no value and no list is posted to observers.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun create() {
        menuEntries.value = elements
    }

    fun generateItem(list: MutableList<ConnectionErrorTipsAdapterBean>, @DrawableRes imageResId: Int, @StringRes instructionResId: Int) {
        // Resolves the instruction text here through getString, so the bean stores a finished
        // string rather than the resource id.
        list.add(ConnectionErrorTipsAdapterBean(imageResId = imageResId, instruction = getString(instructionResId)))
    }

    abstract val elements: List<ConnectionErrorTipsAdapterBean>
}
