/*
 * Renders the pairing invitation screen and forwards its two button clicks to the presenter. The
 * layout is inflated in onCreateView, the click listeners are wired in onViewCreated, and onStart
 * asks the presenter to fill in the logo and texts, so every display method relies on the view
 * already existing. The presenter must be injected through setPresenter before onStart, because
 * the field is lateinit. Starting a pairing hands off to the IoT helper and closes the hosting
 * activity.
 */
package com.zensavo.cookeat.iot.pairingincitement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.zensavo.cookeat.R
import com.zensavo.cookeat.utils.IotHelper
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.modimageloader.api.GSImageLoaderManager

import org.koin.android.ext.android.getKoin

class IotPairingIncitementFragment : Fragment(), IotPairingIncitementContract.View {

    private lateinit var presenter: IotPairingIncitementContract.Presenter

    /**
     * Resolved from Koin's root scope while the fragment is being constructed, so the helper must
     * be registered before this fragment is created.
     */
    private val iotHelper: IotHelper = getKoin().rootScope.get()

    override fun setPresenter(presenter: IotPairingIncitementContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Active means attached to an activity (isAdded), not merely created.
     */
    override fun isActive() = isAdded

    override fun setBrandLogo(drawableId: Int) {
        GSImageLoaderManager.getInstance().loadResource(
            context,
            requireView().findViewById(R.id.ivBrand) as AppCompatImageView,
            drawableId
        )
    }

    override fun displayTitle(applianceCategoryName: String) {
        val textView = requireView().findViewById<AppCompatTextView>(R.id.tvTitle)
        textView.text = getString(R.string.common_pairing_wifi_escort_not_associated_label, applianceCategoryName)
    }

    override fun displayInstruction(brandName: String, applianceCategoryName: String) {
        val textView = requireView().findViewById<AppCompatTextView>(R.id.tvInstruction)
        textView.text = getString(
            R.string.common_pairing_wifi_escort_information_label,
            brandName,
            applianceCategoryName
        )
    }

    override fun displayPairingButtonLabel(applianceCategoryName: String) {
        val button = requireView().findViewById<AppCompatButton>(R.id.btPairing)
        button.text = getString(R.string.common_pairing_wifi_escort_associate_button, applianceCategoryName)
    }

    override fun startPairing(appliance: Appliance, applianceCategoryName: String) {
        // Does nothing if the fragment is detached. Otherwise it finishes the activity right after
        // launching pairing, so this screen is not left on the back stack.
        activity?.let {
            iotHelper.startPairing(it, appliance, applianceCategoryName)
            it.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_iot_pairing_incitement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val button = requireView().findViewById<AppCompatButton>(R.id.btPairing)

        button.setOnClickListener {
            presenter.onClickStartPairing()
        }

        val notAskAgainButton = requireView().findViewById<AppCompatButton>(R.id.btDoNotAskAgain)

        notAskAgainButton.setOnClickListener {
            presenter.onClickDoNotAskAgain()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }
}
