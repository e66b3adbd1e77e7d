/*
 * Fragment that acts as the view for a presenter: the presenter is set through setPresenter and
 * started in onStart, and it then fills the layout with a brand logo and an instruction text. The
 * connection button starts a sign-in activity through a navigator taken from Koin, using request
 * code 4242. If the navigator reports that no network is available, the fragment shows an error
 * dialog, but only while it is still attached.
 */
package com.zensavo.cookeat.iot.logincitement

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.zensavo.cookeat.R
import com.zensavo.mod.user.network.interfaces.NetworkAvailabilityListener
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.moduser.ui.navigation.UserNavigator
import com.zensavo.moduser.ui.view.rcu.widget.ErrorDialogFragment
import org.koin.java.KoinJavaComponent

class IotLogIncitementFragment : Fragment(), IotLogIncitementContract.View {

    /**
     * setPresenter must run before onStart; otherwise reading this lateinit field throws. The
     * presenter's init block makes that call.
     */
    private lateinit var presenter: IotLogIncitementContract.Presenter

    override fun setPresenter(presenter: IotLogIncitementContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * True only while the fragment is attached to an activity.
     */
    override fun isActive(): Boolean = isAdded

    override fun setBrandLogo(@DrawableRes drawableId: Int) {
        // requireView throws when no view exists. Calls from presenter.start are made in onStart,
        // which comes after onViewCreated, so the view is present then.
        GSImageLoaderManager.getInstance().loadResource(context, requireView().findViewById<AppCompatImageView>(R.id.ivBrand), drawableId)
    }

    override fun displayInstruction(brandName: String, applianceCategoryName: String) {
        val view = requireView().findViewById<AppCompatTextView>(R.id.tvPrimaryInstruction)
        // brandName and applianceCategoryName fill the string resource's two format arguments, in
        // that order.
        view.text = getString(R.string.common_pairing_wifi_escort_information_label, brandName, applianceCategoryName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout
            .fragment_iot_login_incitement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.btConnection).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                KoinJavaComponent.get(UserNavigator::class.java).startRcuSignInActivityForResult(activity as Activity,
                        true,
                        getString(R.string.common_settings_loginsignup_title),
                        4242,
                        object : NetworkAvailabilityListener {
                            override fun onNetworkNotAvailable() {
                                // The network callback can arrive after the fragment is detached,
                                // and then getString and childFragmentManager would throw, so the
                                // dialog is shown only while the fragment is added.
                                if (isActive()) {
                                    ErrorDialogFragment.newInstance(getString(R.string.user_network_no_connection_alert_title),
                                            getString(R.string.user_network_no_connection_alert_message),
                                            getString(R.string.user_network_no_connection_alert_button)).show(childFragmentManager, TAG)
                                }
                            }
                        })
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the logo and instruction are set again each time the
        // fragment becomes visible.
        presenter.start()
    }

    companion object {
        /**
         * Also used as the tag of the no-network dialog.
         */
        var TAG = IotLogIncitementFragment::class.java.simpleName
    }
}
