/*
 * Shows a full-width overlay card when a newly installed package is detected. It loads the
 * package's label and icon off the main thread, and wires the skip and save buttons to the click
 * listener. It also settles which ad variant this install is bucketed into and stores it. An ad
 * sized to the screen height is added only when the feature flag allows it and the dialog was not
 * opened from an overlay.
 */
package app.settings.listeners

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.databinding.ChangeRecoveryKeywordBinding
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.R
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

class NewAppAlertDialog(
    context: Context,
    val packageName: String,
    val adsHolder: AdsHolder,
    val analytics: AnalyticsFacade,
    val settingsDataManager: SettingsDataManager,
    private val fromOverlay: Boolean,
) : Dialog(context, R.style.Theme_FullScreenDialog) {

    private lateinit var binding: ChangeRecoveryKeywordBinding
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        // missingId always holds the ID being looked up next, so if a lookup returns null the
        // exception names the view that was absent rather than the last one found.
        val view = layoutInflater.inflate(2131558719, null, false)
        var missingId = 2131362808
        // Bind the layout's views, failing on the first required one that is absent
        binding =
            run bind@{
                // This view and the two text views checked further down are required to exist,
                // though the binding does not keep references to them.
                if (ViewBindings.findChildViewById<View>(view, 2131362808) as ImageView? == null) return@bind null
                missingId = 2131363517
                val adContainer = ViewBindings.findChildViewById<View>(view, 2131363517) as FrameLayout? ?: return@bind null
                missingId = 2131363762
                val appIcon = ViewBindings.findChildViewById<View>(view, 2131363762) as ImageView? ?: return@bind null
                missingId = 2131363763
                val skipButton = ViewBindings.findChildViewById<View>(view, 2131363763) as MaterialButton? ?: return@bind null
                missingId = 2131363764
                val saveButton = ViewBindings.findChildViewById<View>(view, 2131363764) as MaterialButton? ?: return@bind null
                missingId = 2131363765
                val appLabel = ViewBindings.findChildViewById<View>(view, 2131363765) as TextView? ?: return@bind null
                missingId = 2131363766
                if (ViewBindings.findChildViewById<View>(view, 2131363766) as TextView? == null) return@bind null
                missingId = 2131364208
                if (ViewBindings.findChildViewById<View>(view, 2131364208) as TextView? == null) return@bind null
                ChangeRecoveryKeywordBinding(view as CardView, adContainer, appIcon, skipButton, saveButton, appLabel, 9)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )

        Analytics.instance().modalEnter(context, "settings", "new_app_alert")

        // The title feature has to be requested before setContentView below; Android rejects
        // feature requests once content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // From Android O on, only the application-overlay type may draw over other apps, so older
        // releases fall back to the system-alert type.
        window?.setType(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }
        )
        setContentView(binding.root)

        // 360dp wide, but no more than 92% of the screen width
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Example: density 3 gives 360 * 3 + 0.5 = 1080.5, or 1080 px, and a 1080 px wide screen
        // gives 1080 * 0.92 = 993.6, or 993 px, so the card is 993 px wide.
        val width =
            min(
                (360 * context.resources.displayMetrics.density + 0.5f).toInt(),
                (displayMetrics.widthPixels * 0.92).toInt(),
            )
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        // Package lookups run on Dispatchers.Default and the views are set back on Main. Any
        // failure, such as the package being gone, yields a null pair, which leaves an empty label
        // and clears the icon.
        scope.launch {
            val (appInfo, appIcon) = withContext(Dispatchers.Default) {
                try {
                    val ai = context.packageManager.getApplicationInfo(packageName, 0)
                    val icon = context.packageManager.getApplicationIcon(packageName)
                    ai to icon
                } catch (e: Exception) {
                    null to null
                }
            }
            // The label is shown inside the msg_alert_appLocked string, and is null only when the
            // lookup failed.
            val title = appInfo?.let {
                context.getString(
                    R.string.msg_alert_appLocked,
                    context.packageManager.getApplicationLabel(it)
                )
            }
            binding.appLabel.text = title
            binding.appIcon.setImageDrawable(appIcon)
        }

        binding.skipButton.setOnClickListener(NewAppAlertClickListener(this, 0))
        binding.saveButton.setOnClickListener(NewAppAlertClickListener(this, 1))

        // Ads are never shown when the dialog comes from an overlay, whatever the flag says.
        val mrecEnabled =
            !fromOverlay &&
                HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_NEW_APP_DETECTED_MREC_ENABLED)
        val storedVariant = settingsDataManager.newAppDetectedMrecVariant
        // A stored "mrec" is moved to "native", and any other stored value is kept. Only an empty
        // store picks fresh: "control" if ads are off, else "native".
        val freshVariant =
            when {
                storedVariant == "mrec" -> "native"
                storedVariant.isNotEmpty() -> storedVariant
                !mrecEnabled -> "control"
                else -> "native"
            }
        // The value is written only on change, so a kept variant does not rewrite storage.
        if (freshVariant != storedVariant) {
            settingsDataManager.newAppDetectedMrecVariant = freshVariant
        }
        analytics.updateParticularPropertiesField("FF_new_app_detected_native_variant", freshVariant)

        if (mrecEnabled) {
            val container = binding.adContainer
            // Screen height in dp picks the ad size. For example, 2400 px at density 2.625 is
            // about 914 dp, so LARGE; 1280 px at density 2 is 640 dp, so MEDIUM.
            val screenDp = context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density
            val adsType =
                when {
                    screenDp >= 760f -> NativeAdsType.LARGE
                    screenDp >= 600f -> NativeAdsType.MEDIUM
                    else -> NativeAdsType.SMALL
                }
            adsHolder.addNewAppNativeAd(container, adsType)
        } else {
            // Clears any placeholder children so no empty ad area is left.
            binding.adContainer.removeAllViews()
        }

        analytics.trackEvent(AnalyticsEvent.NewAppAlertShown(packageName))
    }

    /**
     * Cancelling the scope on stop stops a pending label and icon load from touching the views
     * afterwards.
     */
    override fun onStop() {
        super.onStop()
        scope.cancel()
    }
}
