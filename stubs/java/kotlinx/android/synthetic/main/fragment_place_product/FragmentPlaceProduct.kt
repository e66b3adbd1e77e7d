// Stand-in for the synthetic properties the Kotlin Android Extensions plugin generates from
// res/layout/fragment_place_product.xml (the plugin is not part of this build): each view of the
// layout with an id, found in the fragment's view.
package kotlinx.android.synthetic.main.fragment_place_product

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modpairingiotoverwifi.R

val Fragment.link: AppCompatTextView
    get() = requireView().findViewById<AppCompatTextView>(R.id.link)!!

val Fragment.imageOrAnimation: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.imageOrAnimation)!!
