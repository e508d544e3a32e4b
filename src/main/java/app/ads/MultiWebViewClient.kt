package app.ads

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import ad.mraid.MraidAdView
import ad.mraid.MraidLogger
import ad.mraid.MraidUtils
import ad.mraid.MraidWebViewController
import aderrors.ErrorTrace
import adlog.AdLog
import com.smaato.sdk.ng.NextGen
import com.smaato.sdk.ng.consent.UserConsentActivity
import components.AppComponent
import io.bidmachine.iab.vast.activity.f_2
import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.regex.Pattern
import jsbridge.JsBridgeCommand
import jsbridge.JsBridgeRegistry
import logmessages.UrlLogMessage
import tr.com.sytavex.common.compose.components.dialog.DialogStringProvider
import tracing.TraceLogMessage
import viewutils.ViewUtils
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

// One client shared by several web views; kind selects which target and behaviour apply.
class MultiWebViewClient(val target: Any, val kind: Int) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            1 -> {
                super.onPageStarted(view, url, favicon)
                val self = target as ConversationExtensionView
                // On a first load y is false, so it stays false and the finish fires r.g; on a
                // reload with y true and z false, y stays true and the finish skips r.g; once z is
                // set, y is cleared here and every finish fires r.g again.
                if (self.y && !self.z) {
                    return
                } else {
                    self.y = false
                }
            }
            3 -> {
                super.onPageStarted(view, url, favicon)
                MraidLogger.debug("MraidWebViewController", DialogStringProvider(17))
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                // Kind 0 makes the page background transparent and switches to software rendering,
                // without calling the superclass.
                view?.setBackgroundColor(Color.TRANSPARENT)
                view?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
            1 -> {
                super.onPageFinished(view, url)
                // Only a fully loaded page (progress 100) is handled, and a set x, left by an
                // earlier error callback, suppresses both the title report and r.g.
                if (view != null && view.getProgress() == 100) {
                    val self = target as ConversationExtensionView
                    if (!self.x) {
                        val pageUrl = view.url
                        val strippedUrl = if (pageUrl != null) {
                            Pattern.compile("^https?://").matcher(pageUrl).replaceFirst("")
                        } else {
                            null
                        }
                        // Only report a title that is not just the page address.
                        if (view.title != strippedUrl && view.title != view.url) {
                            self.r.d.invoke(view.title)
                        }
                        // Fires r.g on the first finished load or after a user navigation set z,
                        // then sets y so a plain reload does not fire it again.
                        if (!self.y || self.z) {
                            self.r.g.invoke()
                            self.y = true
                        }
                    }
                }
                return
            }
            3 -> {
                super.onPageFinished(view, url)
                MraidLogger.debug("MraidWebViewController", DialogStringProvider(15))
                val self = target as MraidWebViewController
                // compareAndSet lets only the first finish run the load handling; any later finish
                // only logs.
                if (self.pageLoaded.compareAndSet(false, true)) {
                    self.pageHandler.onPageLoaded(url)
                    // The bridge is marked ready before flushQueue so the queue can be sent once
                    // the page has loaded.
                    self.jsBridgeHandler.isReady = true
                    self.jsBridgeHandler.flushQueue()
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onReceivedError(
        webView: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        when (kind) {
            1 -> {
                // Kind 1 treats any error from this older overload as a failure, and the x it sets
                // later stops onPageFinished from reporting.
                val self = target as ConversationExtensionView
                self.r.e.invoke()
                self.x = true
                super.onReceivedError(webView, errorCode, description, failingUrl)
            }
            3 -> {
                MraidLogger.debug(
                    "MraidWebViewController",
                    AppComponent(failingUrl, description, errorCode, 2)
                )
                // Disconnection is recognised only by this text in the description; a null
                // description compares as false, and other failures leave hasDisconnected
                // unchanged.
                if (description?.contains("ERR_INTERNET_DISCONNECTED") == true) {
                    (target as MraidWebViewController).hasDisconnected = true
                }
                super.onReceivedError(webView, errorCode, description, failingUrl)
            }
            else -> super.onReceivedError(webView, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedError(
        webView: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        when (kind) {
            1 -> {
                val self = target as ConversationExtensionView
                // Here kind 1 counts only main-frame failures; a failed subresource goes to the
                // default handling and leaves x unset.
                if (request != null && request.isForMainFrame) {
                    self.r.e.invoke()
                    self.x = true
                } else {
                    super.onReceivedError(webView, request, error)
                }
            }
            3 -> {
                // A missing error is logged with code 0, and the disconnection check below works
                // the same way as in the older overload.
                MraidLogger.debug(
                    "MraidWebViewController",
                    AppComponent(
                        request?.url?.toString(),
                        error?.description?.toString(),
                        error?.errorCode ?: 0,
                        2
                    )
                )
                if (error?.description?.toString()?.contains("ERR_INTERNET_DISCONNECTED") == true) {
                    (target as MraidWebViewController).hasDisconnected = true
                }
                super.onReceivedError(webView, request, error)
            }
            else -> super.onReceivedError(webView, request, error)
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        when (kind) {
            0 -> {
                val self = target as f_2
                // Kind 0 takes the view held in p out of its parent and drops it; returning true
                // tells WebView the crash was handled, so the app process is not killed.
                self.p?.let { vastView ->
                    ViewUtils.removeFromParent(vastView)
                    self.p = null
                }
                return true
            }
            3 -> {
                MraidLogger.debug("MraidWebViewController", DialogStringProvider(16))
                val self = target as MraidWebViewController
                // The controller is released first, then exactly one failure goes to the ad view's
                // listener: not loaded gives onLoadFailed, loaded and shown gives onShowFailed,
                // and loaded but not shown gives onError.
                self.release()
                val wrappedError = ErrorTrace.create("WebViewClient - onRenderProcessGone")
                val delegate = self.pageHandler
                MraidLogger.debug("MraidAdView", TraceLogMessage(wrappedError, 4))
                val adView = delegate.adView as MraidAdView
                val isLoaded = adView.loaded.get()
                val handler = adView.listener
                if (isLoaded) {
                    if (adView.shown.get()) {
                        handler.onShowFailed(adView, wrappedError)
                    } else {
                        handler.onError(adView, wrappedError)
                    }
                } else {
                    handler.onLoadFailed(adView, wrappedError)
                }
                return true
            }
            else -> return super.onRenderProcessGone(view, detail)
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        when (kind) {
            0 -> {
                val self = target as f_2
                // Records web views whose navigation came from a user gesture; the string overload
                // checks this set before treating a URL as a click.
                if (request?.hasGesture() == true) {
                    self.O.add(webView)
                }
                // Delegates to the string overload and returns true so the web view never loads
                // the URL; a null request passes the text "null" as the URL.
                shouldOverrideUrlLoading(webView, request?.url.toString())
                return true
            }
            1 -> {
                val url = request?.url ?: return super.shouldOverrideUrlLoading(webView, request)
                // Kind 1 takes over only valid main-frame URLs; any other request goes to the
                // default, which lets the web view load it.
                if (request == null || !request.isForMainFrame || !URLUtil.isValidUrl(url.toString())
                ) {
                    return super.shouldOverrideUrlLoading(webView, request)
                }
                val self = target as ConversationExtensionView
                // Setting z marks a user navigation, so later start and finish callbacks clear y
                // and fire r.g again.
                self.z = true
                self.n()
                request.url?.let { self.r.f.invoke(it.toString()) }
                return true
            }
            else -> return super.shouldOverrideUrlLoading(webView, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (kind) {
            0 -> {
                val self = target as f_2
                // Only views recorded by a gesture count as a banner click, and in either case
                // true stops the web view from loading the URL.
                if (self.O.contains(view)) {
                    AdLog.log(self.b, "banner clicked")
                    f_2.d(self, self.q, url)
                }
                return true
            }
            1 -> {
                // Unlike the request overload, this one has no main-frame check, so any valid URL
                // is taken over.
                if (url == null ||
                    !URLUtil.isValidUrl(url)
                ) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                val self = target as ConversationExtensionView
                self.z = true
                self.n()
                self.r.f.invoke(url)
                return true
            }
            2 -> {
                val self = target as UserConsentActivity
                // The consent dialog reports its outcome by navigating to one of these pages.
                return when (
                    url
                ) {
                    "https://pubnative.net/" -> {
                        self.finish()
                        false
                    }
                    "https://cdn.pubnative.net/static/consent/GDPR-consent-dialog-accept.html" -> {
                        NextGen.getUserDataManager().grantConsent()
                        // Accepting sets result 200 and rejecting sets 201; in all three matched
                        // cases, returning false lets the web view go on loading the page.
                        self.setResult(200)
                        false
                    }
                    "https://cdn.pubnative.net/static/consent/GDPR-consent-dialog-reject.html" -> {
                        NextGen.getUserDataManager().denyConsent()
                        self.setResult(201)
                        false
                    }
                    else -> super.shouldOverrideUrlLoading(view, url)
                }
            }
            else -> {
                // Kind 3 and every kind not matched above come here, and a null URL keeps the
                // default handling.
                if (url == null) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                if (url.startsWith("mraid://")) {
                    MraidLogger.debug("MraidWebViewController", UrlLogMessage(url, 9))
                    try {
                        // A null parse or a missing command returns early and skips the
                        // nativeCallComplete call below, while a thrown error is logged and still
                        // reaches that call.
                        val fastParse = MraidUtils.parseCommand(url, MraidUtils.defaultScheme)
                        if (fastParse == null) {
                            return true
                        }
                        val command = fastParse["command"]
                        if (command == null) {
                            MraidLogger.warn("MraidWebViewController", DialogStringProvider(9))
                            return true
                        }
                        (target as MraidWebViewController).handleCommand(command, fastParse)
                    } catch (th: Throwable) {
                        MraidLogger.error("MraidWebViewController", th)
                    }
                    (target as MraidWebViewController).runJavascript("mraid.nativeCallComplete();")
                } else {
                    // A URL with no registered bridge command is opened through the controller
                    // rather than loaded in the web view.
                    if (JsBridgeRegistry.find(url) == null) {
                        (target as MraidWebViewController).openUrl(url)
                        return true
                    }
                    val handler = (target as MraidWebViewController).jsBridgeHandler
                    MraidLogger.debug("JsBridgeHandler", UrlLogMessage(url, 1))
                    try {
                        val bridgeCommand = JsBridgeRegistry.find(url)
                        if (bridgeCommand != null) {
                            // Parses with the matched command's scheme; a null result or a missing
                            // command dispatches nothing.
                            val params = MraidUtils.parseCommand(url, bridgeCommand.scheme)
                            if (params != null) {
                                val command = params["command"]
                                if (command == null) {
                                    MraidLogger.warn("JsBridgeHandler", DialogStringProvider(4))
                                } else {
                                    JsBridgeCommand.dispatch(handler, command, params)
                                }
                            }
                        }
                    } catch (th: Throwable) {
                        MraidLogger.error("JsBridgeHandler", th)
                    }
                }
                return true
            }
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        when (kind) {
            3 -> {
                // Kind 3 answers any request whose last path segment is mraid.js with the
                // UTF-8-encoded script from MraidUtils, so the page gets it without a network
                // fetch.
                if ("mraid.js" == request?.url?.lastPathSegment) {
                    val javascriptString = MraidUtils.getMraidJs()
                    return WebResourceResponse(
                        "text/javascript",
                        StandardCharsets.UTF_8.name(),
                        ByteArrayInputStream(javascriptString.toByteArray(StandardCharsets.UTF_8))
                    )
                }
                return super.shouldInterceptRequest(view, request)
            }
            else -> return super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        when (kind) {
            3 -> {
                // This older overload lowercases with Locale.US before comparing, so MRAID.JS also
                // matches, while the request overload compares case-sensitively.
                if ("mraid.js" == Uri.parse(url?.lowercase(Locale.US)).lastPathSegment) {
                    val javascriptString = MraidUtils.getMraidJs()
                    return WebResourceResponse(
                        "text/javascript",
                        StandardCharsets.UTF_8.name(),
                        ByteArrayInputStream(javascriptString.toByteArray(StandardCharsets.UTF_8))
                    )
                }
                return super.shouldInterceptRequest(view, url)
            }
            else -> return super.shouldInterceptRequest(view, url)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        when (kind) {
            1 -> {
                val self = target as ConversationExtensionView
                // Kind 1 marks only main-frame HTTP errors as failures, but, unlike the request
                // onReceivedError, it still calls the superclass for every error.
                if (request != null && request.isForMainFrame) {
                    self.r.e.invoke()
                    self.x = true
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }
}
