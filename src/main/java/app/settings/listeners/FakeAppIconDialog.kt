package app.settings.listeners

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ItemRowBinding
import app.dranenia.ClickHandler
import app.permission.biometric.ViewLongClickHandler
import app.ui.utils.AppUtils
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.utils.listener.ShowOverlayListener

/**
 * The fake "has stopped" alert drawn over a locked app (the lock service shows it when the fake
 * crash message is on and the app may draw overlays): the same screen as
 * FakeCrashMessageActivity, as an overlay window. Swiping the card in the configured direction,
 * or a long press when that is the close type, lets the lock screen through for packageName; a
 * tap on the title goes home.
 */
class FakeAppIconDialog(
    context: Context,
    val settingsDataManager: SettingsDataManager,
    val packageName: String,
) : Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen), View.OnTouchListener {

    /** Runs the delayed dismiss after going home; lives as long as the process. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val closeType: String = settingsDataManager.fakeMessageCloseType

    lateinit var bindig: ItemRowBinding

    private var startX = 0f
    private var startY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setType(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        )
        val view = layoutInflater.inflate(2131558438, null, false)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val titleView = ViewBindings.findChildViewById<View>(view, 2131362159) as TextView?
            ?: throw missingView(2131362159)
        val cardView = ViewBindings.findChildViewById<View>(view, 2131362270) as CardView?
            ?: throw missingView(2131362270)
        val imageView = ViewBindings.findChildViewById<View>(view, 2131362755) as ImageView?
            ?: throw missingView(2131362755)
        val subtitleView = ViewBindings.findChildViewById<View>(view, 2131364285) as TextView?
            ?: throw missingView(2131364285)
        bindig = ItemRowBinding(view as ConstraintLayout, titleView, cardView, imageView, subtitleView, 0)
        setContentView(view)

        val appName = AppUtils.getAppLabel(context.applicationContext, packageName)
        bindig.subtitleView.text = "Unfortunately, $appName has stopped."
        bindig.titleView.setOnLongClickListener(ViewLongClickHandler(this, 1))
        bindig.titleView.setOnClickListener(ClickHandler(this, 18))
        bindig.cardView.setOnTouchListener(this)
    }

    // Closes the alert only when the swipe goes in the configured close direction
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v != bindig.cardView) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val endX = event.x
                val endY = event.y
                val direction = if (abs(endX - startX) > abs(endY - startY)) {
                    if (startX < endX) "CLOSE_TYPE_LEFT_TO_RIGHT" else if (startX > endX) "CLOSE_TYPE_RIGHT_TO_LEFT" else null
                } else {
                    if (startY < endY) "CLOSE_TYPE_UP_TO_DOWN" else if (startY > endY) "CLOSE_TYPE_DOWN_TO_UP" else null
                }
                if (direction != null && direction == closeType) {
                    ShowOverlayListener.setShowOverlayValue(true, packageName, true)
                    dismiss()
                }
            }
        }
        return true
    }
}
