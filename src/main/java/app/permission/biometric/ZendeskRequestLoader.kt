package app.permission.biometric

import android.webkit.WebView
import com.jallania.applockpro.features.settings.presentation.activity.ZendeskActivity
import kotlinx.coroutines.CoroutineScope

/** Resolves the new-request page through the activity's support context manager and loads it into the web view. */
class ZendeskRequestLoader(val activity: ZendeskActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The address is built from the fixed request page every time, even when there is no
        // binding to load it into.
        val supportStringUrl: String =
            activity.zendeskSupportRepository.buildSupportUrl("https://helpcenter.example/hc/en-us/requests/new")
        val binding = activity.binding
        // When binding is null, nothing is loaded and the built address is dropped.
        if (binding != null) {
            binding.webview.loadUrl(supportStringUrl)
        }
    }
}
