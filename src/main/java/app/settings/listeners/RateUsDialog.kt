/*
 * Builds a rate-us dialog that cannot be cancelled by the user, draws as an overlay window, and is
 * themed from the stored dark-mode setting. onCreate inflates the layout, checks that each child
 * view exists, assembles the binding and configures the window. It then logs the visit and wires
 * the decline button and rating bar to handlers that receive this dialog. When source is
 * LOCK_SCREEN_UNLOCK, it also updates the prompter's target day and shown count.
 */
package app.settings.listeners

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dranenia.ClickHandler
import app.databinding.BiometricScreenBinding
import app.dialogs.DismissHandler
import appsettings.RateUsPrompter
import appsettings.RateUsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.createContextWithNightMode

class RateUsDialog(
    context: Context,
    val settingsDataManager: SettingsDataManager,
    val analyticsFacade: AnalyticsFacade,
    val rateUsCounter: RateUsPrompter?,
) : Dialog(
    context.createContextWithNightMode(settingsDataManager.isDarkModeEnable),
    2132083629
) {

    lateinit var binding: BiometricScreenBinding
    /**
     * Cancelled in onStop, and a cancelled scope starts no further coroutines, so it serves a
     * single showing of this instance.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    var isDismissed = false
    val source: RateUsSource = RateUsSource.LOCK_SCREEN_UNLOCK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root receives no layout params from a container before
        // setContentView.
        val view = LayoutInflater.from(context).inflate(2131558884, null, false)

        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The result is unused; the call only makes onCreate fail early, naming the resource, if
        // this child is missing from the layout.
        requireChild<ImageView>(2131362808)
        val iconView = requireChild<ImageView>(2131362840)
        val imageView = requireChild<AppCompatImageView>(2131362850)
        val ratingBar = requireChild<AppCompatRatingBar>(2131363716)
        val descriptionView = requireChild<TextView>(2131364208)
        val titleView = requireChild<TextView>(2131364223)
        val btnDecline = requireChild<TextView>(2131364249)
        val tvSubTitleText = requireChild<TextView>(2131364261)
        val bottomTextView = requireChild<TextView>(2131364283)
        binding = BiometricScreenBinding(
            view as ConstraintLayout,
            iconView,
            imageView,
            ratingBar,
            descriptionView,
            titleView,
            btnDecline,
            tvSubTitleText,
            bottomTextView,
            7
        )
        tvSubTitleText.text = context.getString(2132017738, context.getString(2132017310))

        window?.apply {
            // requestFeature must run before any content is set, which is why the window is
            // configured ahead of setContentView.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
            // Shown as an overlay window above other apps
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            }
        }

        // Back presses and outside touches cannot close the dialog, so closing is left to code
        // such as the handlers wired below.
        setCancelable(false)
        setContentView(binding.root)

        // The modalEnter label follows source: with LOCK_SCREEN_UNLOCK it is after_overlay,
        // otherwise settings.
        if (source == RateUsSource.LOCK_SCREEN_UNLOCK) {
            Analytics.instance().modalEnter(context, "after_overlay", "rate_us")
        } else {
            Analytics.instance().modalEnter(context, "settings", "rate_us")
        }
        analyticsFacade.visitScreen("Rate Us Popup")

        binding.btnDecline.setOnClickListener(ClickHandler(this, 19))

        binding.ratingBar.onRatingBarChangeListener = RateUsRatingListener(this, 0)

        if (source == RateUsSource.LOCK_SCREEN_UNLOCK) {
            // Skipped when no prompter was passed or it reports no current target day. Otherwise
            // that day is stored again and the per-day shown count grows by one, for example from
            // 2 to 3.
            rateUsCounter?.let { counter ->
                counter.currentTargetDay()?.let { day ->
                    counter.updateTargetDay(day)
                    counter.settingsDataManager.rateUsShownCountForTargetDay =
                        counter.settingsDataManager.rateUsShownCountForTargetDay + 1
                }
            }
        }
        // Registered last, after every other step of onCreate has finished.
        setOnDismissListener(DismissHandler(this, 1))
    }

    override fun onStop() {
        super.onStop()
        scope.cancel()
    }
}
