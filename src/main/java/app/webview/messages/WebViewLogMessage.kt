/*
 * Each constant is a fixed log message supplier whose invocation returns its text, so it fits
 * wherever a lazy () -> String message is expected.
 */
package app.webview.messages

/**
 * Log messages for the WebView.
 */
enum class WebViewLogMessage : () -> String {
    LISTENER_UNSUPPORTED {
        override fun invoke(): String = "WEB_MESSAGE_LISTENER not supported, skipping"
    },
    WEBVIEW_DESTROYED {
        override fun invoke(): String = "can't evaluate js: WebView is destroyed"
    },
    JS_EMPTY {
        override fun invoke(): String = "can't evaluate js: js is empty"
    },
    EVALUATE_COMPLETE {
        override fun invoke(): String = "evaluate js complete"
    },
    LOADING_URL_JS {
        override fun invoke(): String = "loading url via javascript:"
    }
}
