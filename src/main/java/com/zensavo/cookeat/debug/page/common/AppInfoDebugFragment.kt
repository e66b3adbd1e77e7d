/*
 * Builds a debug screen that shows device, build, startup, locale, backend and IoT details as
 * label-value rows in a two-column grid. The values are read once, when the view is created, from
 * Android Build fields, the injected startup, locale and feature services, and the token stored in
 * Hawk; nothing refreshes them afterwards. Each row is a GenericItem handed to GenericAdapter, and
 * the Firebase token row also carries a click handler that copies the token to the clipboard.
 */
package com.zensavo.cookeat.debug.page.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.cookeat.R
import com.zensavo.cookeat.batch.BatchBroadcastReceiver
import com.zensavo.cookeat.debug.page.common.adapter.GenericAdapter
import com.zensavo.cookeat.debug.page.common.adapter.GenericItem
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.utils.CookeatConstants
import com.zensavo.modcore.extension.getVersionName
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.startup.GSStartupService
import com.orhanobut.hawk.Hawk

import java.text.DateFormat

import org.koin.android.ext.android.inject

class AppInfoDebugFragment : Fragment() {

    private val featureService: CookeatFeatureService by inject()
    private val localeService: GSLocaleService by inject()
    private val mStartupService: GSStartupService by inject()

    /**
     * Inflates the shared generic list layout; onViewCreated later looks up rv_generic_list in it,
     * so that layout must contain this id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_debug_generic_recycler, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val items = arrayListOf<GenericItem>()
        val deviceName = Build.MANUFACTURER + " " + Build.MODEL
        items.add(GenericItem("Device name", deviceName))

        val androidVersion = Build.VERSION.RELEASE
        items.add(GenericItem("Android version", androidVersion))

        // context!! here and activity!! below throw if the fragment has no host, but onViewCreated
        // runs while one is attached.
        val versionName = context!!.getVersionName()
        items.add(GenericItem("Version name", versionName))

        val currentVersionCode = mStartupService.currentVersionCode
        items.add(GenericItem("Version code", currentVersionCode))
        val previousVersionCode = mStartupService.previousVersionCode
        items.add(GenericItem("Previous Version code", previousVersionCode))
        // The startup booleans are turned into the strings true or false for display.
        val isFirstStartup = mStartupService.isFirstStartup.toString()
        items.add(GenericItem("First Startup", isFirstStartup))
        val isAfterUpdateStartup = mStartupService.isAfterUpdateStartup.toString()
        items.add(GenericItem("AfterUpdate Startup", isAfterUpdateStartup))
        val isNormalStartup = mStartupService.isNormalStartup.toString()
        items.add(GenericItem("Normal Startup", isNormalStartup))

        // Formats a fixed constant in the default locale's date-time style, so this row shows the
        // same value on every run.
        val versionDate = DateFormat.getInstance().format(1578421180306L)
        items.add(GenericItem("Version date", versionDate))

        val language = localeService.lang
        items.add(GenericItem("LANG", language))

        val market = localeService.market
        items.add(GenericItem("MARKET", market))

        val environmentUrl = featureService.currentEnvironmentUrl
        items.add(GenericItem("ENV", environmentUrl))

        val domainName = featureService.currentDomainName
        items.add(GenericItem("Domain", domainName))

        // The DIRECT row shows the negation of isCdnEnabled, so true here means the CDN check
        // returned false.
        val direct = (!CookeatConstants.isCdnEnabled(activity!!)).toString()
        items.add(GenericItem("DIRECT", direct))

        val apiKey = featureService.currentApiKey
        items.add(GenericItem("Apikey", apiKey))

        // Falls back to the string None when no token is stored, for example when the receiver
        // never ran or ran before Hawk was built.
        val firebaseToken = Hawk.get<String>(BatchBroadcastReceiver.FIREBASE_TOKEN_KEY, "None")
        items.add(GenericItem("Firebase token", firebaseToken, object : View.OnClickListener {
            override fun onClick(view: View) {
                // The click reads the token from Hawk again instead of reusing firebaseToken, so a
                // token stored after the screen opened is the one that gets copied.
                val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("Copied text", Hawk.get<String>(BatchBroadcastReceiver.FIREBASE_TOKEN_KEY, "None"))
                // When the clipboard service is unavailable, a click does nothing and no toast is
                // shown.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, "Text copied", Toast.LENGTH_LONG).show()
                }
            }
        }))

        val iotConfiguration = featureService.currentIotConfiguration

        // The three IoT rows are added only when a configuration exists; otherwise the list ends
        // at the Firebase token row.
        if (iotConfiguration != null) {
            items.add(
                GenericItem(
                    "IoT cognito pool ID",
                    iotConfiguration.cognitoPoolId
                )
            )
            items.add(GenericItem("IoT MQTT endpoint", iotConfiguration.mqttEndpoint))
            items.add(
                GenericItem(
                    "IoT policies endpoint",
                    iotConfiguration.attachPoliciesEndpoint
                )
            )
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_generic_list)
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter changes, and this
        // list is built only once here.
        recyclerView.setHasFixedSize(true)
        // A span count of 2 places two items side by side on each grid row.
        val layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.layoutManager = layoutManager
        val adapter = GenericAdapter(items)
        recyclerView.adapter = adapter
    }
}
