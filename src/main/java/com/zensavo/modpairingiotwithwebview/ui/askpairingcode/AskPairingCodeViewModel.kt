/*
 * Runs a sign-in flow inside a WebView. On each resume it gets fresh tokens from the Salesforce
 * user service and emits a front-door URL that signs the page in with the access token. The
 * webViewClient watches every request and navigation. When the approved result page is reached it
 * calls onFinish. When the home page is reached, or when fetching the tokens fails, it emits
 * pairingCanceled. Every load, HTTP or SSL error is collected as a WEB_VIEW pairing error event.
 */
package com.zensavo.modpairingiotwithwebview.ui.askpairingcode

import android.annotation.SuppressLint
import android.app.Application
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.event.bean.PairingErrorEvent
import com.zensavo.modpairingiotcore.event.bean.PairingErrorType
import com.zensavo.modpairingiotcore.event.service.EventCollectorInterface
import com.zensavo.modpairingiotcore.salesforce.SalesforceInterface
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseViewModel
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.PageKeys
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class AskPairingCodeViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    private val salesForceInterface: SalesforceInterface,
    private val eventCollectorInterface: EventCollectorInterface
) :
    AbsWithWebViewBaseViewModel(
        application,
        applianceInterface,
        environmentInterface
    ) {

    override val pageKey: String get() {
        return PageKeys.ASK_PAIRING_CODE.key
    }

    /**
     * The value is set on the main thread after the tokens arrive. The fragment loads each value
     * into its WebView.
     */
    var loadUrl: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * postValue is used because shouldInterceptRequest runs off the main thread.
     */
    val pairingCanceled: SingleLiveEvent<Unit> = SingleLiveEvent()

    val webViewClient: WebViewClient = object : WebViewClient() {

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            sendErrorEvent(description)
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // If the error or its description is null, toString turns it into the text "null".
            sendErrorEvent(error?.description.toString())
            super.onReceivedError(view, request, error)
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            sendErrorEvent(errorResponse)
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The default super call cancels the load, so SSL failures are reported and the page
            // is then blocked.
            sendErrorEvent(error)
            super.onReceivedSslError(view, handler, error)
        }

        @SuppressLint("NewApi")
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // The newer request-based callbacks hand off to their URL-based forms, so every API
            // level takes one path. A null request becomes "null", which isNetworkUrl rejects.
            return shouldInterceptRequest(view, request?.url.toString())
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            return shouldInterceptUrl(url)
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return shouldOverrideUrlLoading(view, request?.url.toString())
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (shouldOverrideUrl(url.toString())) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

    }

    @OnLifecycleEvent(ON_RESUME)
    internal fun onResume() {
        // Because this runs on every resume, coming back to the screen fetches new tokens and
        // loads the sign-in URL again. The subscription is registered through addToDisposables.
        salesForceInterface.userServiceInterface.getFreshTokens()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    loadUrl.value = getUrl(it.accessToken)
                },
                onError = {
                    Timber.e(it)
                    pairingCanceled.postValue(Unit)
                }
            ).run {
                addToDisposables(this)
            }
    }

    private fun getUrl(accessToken: String): String {
        val baseUrl = salesForceInterface.baseUrl
        // The paths are appended to baseUrl with nothing in between, so baseUrl must end with a
        // slash. For example, with base B/ and token T the result is
        // B/secur/frontdoor.jsp?sid=T&retURL=B/setup/connect.
        return String.format(
            "%ssecur/frontdoor.jsp?sid=%s&retURL=%ssetup/connect",
            baseUrl,
            accessToken,
            baseUrl
        )
    }

    /**
     * Matching uses exact string equality. A URL with other parameters or another order does not
     * count as approved.
     */
    private fun getApprovedUrl(): String {
        return String.format(
            "%sauthentication/deviceFlow/initializationResultPage.apexp?user_approved=1",
            salesForceInterface.baseUrl
        )
    }

    private fun getCanceledUrl(): String {
        return String.format(
            "%shome/home.jsp",
            salesForceInterface.baseUrl
        )
    }

    /**
     * This is checked for every resource request. Only an exact match on the approved or canceled
     * URL is consumed. Any other URL returns null, and the WebView fetches it as usual.
     */
    private fun shouldInterceptUrl(url: String?): WebResourceResponse? {
        if (url != null && URLUtil.isNetworkUrl(url)) {
            when (url) {
                getApprovedUrl() -> {
                    onFinish()
                }
                getCanceledUrl() -> {
                    pairingCanceled.postValue(Unit)
                }
                else -> return null
            }
            // The matched page gets an empty body, so it is never fetched from the network.
            return WebResourceResponse("text/css", "UTF-8", "".byteInputStream())
        }
        return null
    }

    /**
     * Returning true stops the WebView from going to either page. All other URLs fall through to
     * the default handling.
     */
    private fun shouldOverrideUrl(url: String?): Boolean {
        if (url != null && URLUtil.isNetworkUrl(url)) {
            when (url) {
                getApprovedUrl() -> {
                    onFinish()
                    return true
                }
                getCanceledUrl() -> {
                    pairingCanceled.postValue(Unit)
                    return true
                }
            }
        }
        return false
    }

    /**
     * The message is turned into text with toString, so an SslError or WebResourceResponse is
     * recorded as that object's string form. A null message stays null.
     */
    private fun sendErrorEvent(message: Any? = null) {
        eventCollectorInterface.collectEvent(
            PairingErrorEvent(
                PairingErrorType.WEB_VIEW,
                message?.toString()
            )
        )
    }
}
