// Stand-in for the synthetic properties the Kotlin Android Extensions plugin generates from
// res/layout/fragment_debug_iot.xml (the plugin is not part of this build): each view of the layout
// with an id, found in the fragment's view.
package kotlinx.android.synthetic.main.fragment_debug_iot

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zensavo.cookeat.R

val Fragment.fields: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.fields)!!

val Fragment.tvUserConnectionStatus: TextView
    get() = requireView().findViewById<TextView>(R.id.tvUserConnectionStatus)!!

val Fragment.tvIsApplianceIot: TextView
    get() = requireView().findViewById<TextView>(R.id.tvIsApplianceIot)!!

val Fragment.btStartIotPairing: Button
    get() = requireView().findViewById<Button>(R.id.btStartIotPairing)!!

val Fragment.etTopicToSend: EditText
    get() = requireView().findViewById<EditText>(R.id.etTopicToSend)!!

val Fragment.etMessageToSend: EditText
    get() = requireView().findViewById<EditText>(R.id.etMessageToSend)!!

val Fragment.btSend: Button
    get() = requireView().findViewById<Button>(R.id.btSend)!!

val Fragment.etTopicToListen: EditText
    get() = requireView().findViewById<EditText>(R.id.etTopicToListen)!!

val Fragment.btListen: Button
    get() = requireView().findViewById<Button>(R.id.btListen)!!

val Fragment.btShutUp: Button
    get() = requireView().findViewById<Button>(R.id.btShutUp)!!
