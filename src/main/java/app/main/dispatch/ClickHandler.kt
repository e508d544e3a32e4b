/*
 * Sets up a single View.OnClickListener whose behaviour is chosen by an integer route fixed at
 * construction. On a click, onClick switches on that route and casts the stored widget to the type
 * that route expects. Most routes pass the clicked view to a static handler on the widget's class.
 * Others dismiss dialogs or popups, run a stored lambda, toggle text, navigate back, open a
 * privacy sheet, or close a video player. A widget of the wrong type fails with a cast exception
 * only when clicked, so each route must be paired with the matching object.
 */
package app.main.dispatch

import android.view.View
import app.callbacks.IndexedRunnable
import app.home.ui.ClickableAction
import android.widget.PopupWindow
import io.bidmachine.findDialogContext
import app.ui.utils.AppHelpers
import app.video.VideoController
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.jallania.applockpro.core.presentation.view.SeeMoreTextview
import com.jallania.applockpro.features.main.presentation.fragment.PermissionSuccessDialog
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationsDetailsFragment
import com.jallania.applockpro.features.themes.presentation.fragment.GradientColorDialog
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import androidx.navigation.Navigation
import tr.com.sytavex.common.extension.goBack
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.o0_2
import com.smaato.sdk.ng.models.NativeAd
import io.bidmachine.PrivacySheetData
import io.bidmachine.nativead.view.VideoPlayerActivity
import androidx.navigation.ActionOnlyNavDirections
/**
 * Click listener dispatcher. Routes a View click to its per-widget handler
 * via an integer route.
 */
class ClickHandler(
    val widget: Any?,
    val route: Int
) : View.OnClickListener {

    /**
     * Shorthand for plain lambdas: it fixes route 22, which casts the widget back to a function
     * and invokes it.
     */
    constructor(action: () -> Unit) : this(action, 22)

    /**
     * Any route outside 0 to 28 falls into the else branch, which treats the widget as a
     * MaterialButton and navigates from it.
     */
    override fun onClick(view: View) {
        when (route) {
            0 -> {
                val dialog = widget as PermissionSuccessDialog
                // The continue callback runs before dismiss; when it is null, only the dismiss
                // happens.
                dialog.onContinueClick?.invoke()
                dialog.dismiss()
            }
            // Routes 1 through 12 each hand the widget and the clicked view to the static method a
            // on the widget's own class.
            1 -> ComponentButton.a(widget as ComponentButton, view)
            2 -> ComponentFrameLayout.a(widget as ComponentFrameLayout, view)
            3 -> ComponentGridView.a(widget as ComponentGridView, view)
            4 -> ComponentHorizontalScrollView.a(widget as ComponentHorizontalScrollView, view)
            5 -> ComponentImageView.a(widget as ComponentImageView, view)
            6 -> ComponentInduceClickView.a(widget as ComponentInduceClickView, view)
            7 -> ComponentLinearLayout.a(widget as ComponentLinearLayout, view)
            8 -> ComponentListView.a(widget as ComponentListView, view)
            9 -> ComponentRelativeLayout.a(widget as ComponentRelativeLayout, view)
            10 -> ComponentScrollView.a(widget as ComponentScrollView, view)
            11 -> ComponentTextView.a(widget as ComponentTextView, view)
            12 -> ComponentWebView.a(widget as ComponentWebView, view)
            13 -> {
                val sheetData = widget as PrivacySheetData
                val hostView = view
                // The sheet is shown with a context resolved from both the clicked view's context
                // and the view itself, rather than with the view's context directly.
                val hostContext = findDialogContext(hostView.getContext(), hostView)
                PrivacySheetData.showPrivacySheet(hostContext, sheetData.getPrivacySheetParams())
            }
            14 -> with(VideoPlayerActivity.f) {
                val playerActivity = widget as VideoPlayerActivity
                val videoListener = playerActivity.e
                if (videoListener != null) {
                    val videoView = playerActivity.d
                    // The listener gets the live position only while the video view exists and is
                    // playing. For example, playing at 12000 ms reports 12000, while paused at
                    // 12000 ms reports 0.
                    val elapsed = if (videoView != null && videoView.isPlaying) videoView.currentPosition else 0
                    (videoListener as VideoController).syncPosition(elapsed, false)
                }
                // The static field f is cleared before finish(), so any read after this click sees
                // null.
                VideoPlayerActivity.f = null
                // onClick already runs on the UI thread, so runOnUiThread executes IndexedRunnable
                // route 21 at once, and it finishes before finish() is called.
                playerActivity.runOnUiThread(IndexedRunnable(playerActivity, 21))
                playerActivity.finish()
            }
            15 -> (widget as ClickableAction).invoke()
            16 -> MaxNativeAdView.b(widget as MaxNativeAd, view)
            // This simulates a tap on the picker's header toggle, found by id inside the picker's
            // view; requireView throws if the picker has no view yet.
            17 -> (widget as MaterialDatePicker<*>).requireView().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            18 -> MoreOfferContainerView.c(widget as MoreOfferContainerView, view)
            19 -> SoundImageView.b(widget as SoundImageView, view)
            20 -> {
                // Route 20 accepts a null widget and then does nothing, whereas route 22 casts to
                // a non-null function and throws on null.
                val deferred = widget as (() -> Unit)?
                deferred?.invoke()
            }
            21 -> with((widget as g_2).b) {
                val renderer = this
                // A fixed privacy page address is passed to e on the widget's b field.
                renderer.e("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
            }
            22 -> (widget as () -> Unit).invoke()
            23 -> (widget as o0_2).c.invoke()
            24 -> (widget as NativeAd).onNativeClick(view)
            25 -> (widget as PopupWindow).dismiss()
            26 -> (widget as SeeMoreTextview).toggle()
            27 -> (widget as NotificationsDetailsFragment).goBack()
            28 -> (widget as GradientColorDialog).dismiss()
            else -> {
                val button = widget as MaterialButton
                val action = ActionOnlyNavDirections(2131361900)
                // The button serves only to locate its NavController, which throws if the button
                // is not inside a navigation host; navigation then uses a fixed action id.
                Navigation.findNavController(button).navigate(action)
            }
        }
    }
}
