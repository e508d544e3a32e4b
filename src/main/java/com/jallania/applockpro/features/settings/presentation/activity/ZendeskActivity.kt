/*
 * Shows a single JavaScript-enabled WebView and hands loading to ZendeskRequestLoader in a
 * lifecycle-bound coroutine. The activity finishes itself as soon as it stops, so leaving the
 * screen closes it.
 */
package com.jallania.applockpro.features.settings.presentation.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.permission.biometric.ZendeskRequestLoader
import com.jallania.applockpro.features.settings.databinding.ActivityZendeskBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.support.ZendeskSupportRepository

@AndroidEntryPoint
class ZendeskActivity : Hilt_ZendeskActivity() {
    var binding: ActivityZendeskBinding?=null

    @Inject
    lateinit var zendeskSupportRepository: ZendeskSupportRepository


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(2131558452, null, false)
        val webview = inflate.findViewById<WebView>(2131364347)
        // Fails at once with the missing view's resource name instead of building a binding
        // without its WebView.
        if (webview == null) {
            val name = inflate.resources.getResourceName(2131364347)
            throw NullPointerException("Missing required view with ID: $name")
        }
        binding = ActivityZendeskBinding(inflate as ConstraintLayout,webview )
        setContentView(inflate)

        // Safe to force-unwrap here because binding was assigned just above.
        val binding1 = binding!!
        val wb = binding1.webview
        val webSettings = wb.getSettings()
        webSettings.setJavaScriptEnabled(true)
        // The loader coroutine is cancelled when the activity's lifecycle is destroyed.
        lifecycleScope.launch(block = ZendeskRequestLoader(this@ZendeskActivity))
    }

    override fun onDestroy() {
        // Drops the view reference before the superclass tears down.
        binding=null
        super.onDestroy()
    }


    override fun onStop() {
        super.onStop()
        // Any stop, such as going Home or opening another activity, ends the screen, so returning
        // to it needs a new launch.
        finish()
    }


}
