// Stand-in for the synthetic properties the Kotlin Android Extensions plugin generates from
// res/layout/fragment_appliance_connection_error_iot.xml (the plugin is not part of this build):
// the views of the layout with an id, looked up in a given view.
package kotlinx.android.synthetic.main.fragment_appliance_connection_error_iot.view

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modpairingiotoverwifi.R

val View.imageOrAnimation: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.imageOrAnimation)!!
