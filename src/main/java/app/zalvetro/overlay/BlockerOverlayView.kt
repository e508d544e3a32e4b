/*
 * Full-screen view that names a blocked app, shows its icon and a count, offers a button back to
 * the home screen, and hosts an MREC ad. The constructor inflates the layout and verifies every
 * required child before building the binding, and showBlockedApp then fills the texts, colours and
 * icon. setAdsHolder must be called before the view is attached, because both attach and detach
 * read _adsHolder. A private CustomLifecycle is started on attach and stopped on detach, and the
 * ad coroutines and the ad-status observer both hang off it.
 */
package app.zalvetro.overlay

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import appinfo.getAppIconByPackage
import appinfo.getAppNameByPackage
import bindings.BlockerOverlayBinding
import kotlinx.coroutines.launch
import tr.com.sytavex.common.R
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.mrec_ads.MrecAdsListener
import tr.com.sytavex.common.ads.mrec_ads.MrecAdsStatus
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.utils.CustomLifecycle
import tr.com.sytavex.common.utils.ProjectName
import tr.com.sytavex.common.utils.SetClassPackage
import androidx.viewbinding.ViewBindings

class BlockerOverlayView(
    context: Context,
) : ConstraintLayout(context, null, 0) {
    /**
     * lateinit, so reading it before setAdsHolder throws UninitializedPropertyAccessException.
     */
    private lateinit var _adsHolder: AdsHolder

    /**
     * Optional; when it is unset, the screen visit is not reported.
     */
    private var analyticsFacade: AnalyticsFacade? = null

    /**
     * Lifecycle that this view starts and stops itself, giving the observer and lifecycleScope an
     * owner.
     */
    private val lifeCycleOwner by lazy { CustomLifecycle() }
    private val lifecycleScope by lazy { lifeCycleOwner.lifecycle.coroutineScope }
    /**
     * Passed to every loadMRECT call this view makes.
     */
    private val screenName = "AppBLock Lock Screen"

    private val binding: BlockerOverlayBinding

    init {
        // attachToRoot is false, so the inflated root is added explicitly on the next line.
        val view = LayoutInflater.from(context).inflate(2131558400, this, false)
        addView(view)
        binding =
            run {
                // Id of the first required child view that could not be found
                var missingId = 2131361989
                val appIcon = ViewBindings.findChildViewById<View>(view, 2131361989) as ImageView?
                if (appIcon != null) {
                    // Each lookup runs only if the previous one succeeded, and missingId is
                    // advanced first, so on failure it holds the ID of the view that broke the
                    // chain.
                    missingId = 2131361990
                    val appTitle = ViewBindings.findChildViewById<View>(view, 2131361990) as TextView?
                    if (appTitle != null) {
                        missingId = 2131362121
                        val adContainer = ViewBindings.findChildViewById<View>(view, 2131362121) as FrameLayout?
                        if (adContainer != null) {
                            missingId = 2131362325
                            val actionButton = ViewBindings.findChildViewById<View>(view, 2131362325) as AppCompatButton?
                            if (actionButton != null) {
                                // The inflated root is cast rather than looked up, and the same
                                // instance fills two binding slots.
                                val rootLayout = view as ConstraintLayout
                                missingId = 2131363495
                                val messageText = ViewBindings.findChildViewById<View>(view, 2131363495) as TextView?
                                if (messageText != null) {
                                    missingId = 2131363785
                                    // This child is only checked for presence and is not handed to
                                    // the binding.
                                    if ((ViewBindings.findChildViewById<View>(view, 2131363785) as ImageView?) != null) {
                                        return@run BlockerOverlayBinding(
                                            rootLayout,
                                            appIcon,
                                            appTitle,
                                            adContainer,
                                            actionButton,
                                            rootLayout,
                                            messageText,
                                            5,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; the resource name makes the
                // exception readable.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
    }

    fun showBlockedApp(
        count: Int,
        packageName: String,
    ) {
        // Both branches apply one colour to the background and the button text; only the colour
        // resource depends on PROJECT_NAME.
        if (SetClassPackage.PROJECT_NAME == ProjectName.APPLOCK_LITE) {
            context
                .getColor(R.color.lite_main_primary_100)
                .also {
                    binding.rootLayout.setBackgroundColor(it)
                    binding.actionButton.setTextColor(it)
                }
        } else {
            context
                .getColor(R.color.main_primary_100)
                .also {
                    binding.rootLayout.setBackgroundColor(it)
                    binding.actionButton.setTextColor(it)
                }
        }
        // The title is the app's label followed by a fixed string resource, separated by a space.
        binding.appTitle.text =
            "${context.getAppNameByPackage(packageName)} ${context.getString(2132018010)}"
        // The message has two lines: a fixed text, then the count inside parentheses between two
        // more string resources.
        binding.messageText.text =
            "${context.getString(2132019320)}\n(${context.getString(2132019022)}: $count ${context.getString(
                2132018233,
            )})"

        // Fires on every call, so the caller decides how often the block is counted.
        Analytics.instance().lockAppBLockScreenCount(context, context.getAppNameByPackage(packageName))

        binding.appIcon.setImageDrawable(context.getAppIconByPackage(packageName))

        // The button only returns the user to the home screen; FLAG_ACTIVITY_NEW_TASK lets the
        // start work even when the view's context is not an activity.
        binding.actionButton.setOnClickListener {
            it.context.startActivity(
                Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
    }

    /**
     * The lifecycle is started before the observer is registered, so updates can be delivered. A
     * load is launched only when no MREC is ready, while addMRECT is called straight away either
     * way.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        analyticsFacade?.visitScreen("ZalveTro App Blocker Overlay Screen")

        lifeCycleOwner.start()

        if (!_adsHolder.checkMrectIsReadyToShow()) {
            lifecycleScope.launch {
                _adsHolder.loadMRECT(screenName)
            }
        }

        _adsHolder.addMRECT(
            binding.adContainer,
            AdDisplayedModule.APP_BLOCKER,
            "OverlayView-BlockAppScreen",
        )

        // Updates arrive only while lifeCycleOwner is started.
        // MrecAdsStatus has only CLICK, and every status is ignored here.
        MrecAdsListener.getInterstitialValue().observe(
            lifeCycleOwner,
        ) {
            when (it) {
                else -> Unit
            }
        }
    }

    /**
     * A fresh MREC load is launched before stop() is called, to prepare an ad for the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleScope.launch {
            _adsHolder.loadMRECT(screenName)
        }
        lifeCycleOwner.stop()
    }

    /**
     * Must run before the view is attached to a window.
     */
    fun setAdsHolder(adsHolder: AdsHolder) {
        _adsHolder = adsHolder
    }

    fun setAnalyticsFacade(analyticsFacade: AnalyticsFacade) {
        this.analyticsFacade = analyticsFacade
    }
}
