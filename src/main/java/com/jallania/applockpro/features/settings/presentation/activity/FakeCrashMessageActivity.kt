/*
 * Shows a full-screen fake "has stopped" alert for the app whose package name arrives in the
 * intent extra "app", drawn over the wallpaper when it can be read. onCreate binds the views by
 * hand, hides the system bars, sets the alert text and reads the close direction from
 * SettingsDataManager once. The card sends its touches to onTouch, which finishes the activity
 * only for a swipe in that direction, after calling ShowOverlayListener.setShowOverlayValue with
 * the package name. Back goes home and finishes after a short posted delay.
 */
package com.jallania.applockpro.features.settings.presentation.activity

import androidx.viewbinding.ViewBindings

import app.permission.biometric.FinishActivityTask
import app.permission.biometric.ViewLongClickHandler
import app.dranenia.ClickHandler
import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ItemRowBinding
import javax.inject.Inject
import kotlin.math.abs
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.utils.listener.ShowOverlayListener
import app.ui.utils.AppUtils
import app.ui.utils.getAppLabel

@AndroidEntryPoint
class FakeCrashMessageActivity : Hilt_FakeCrashMessageActivity(), OnTouchListener {
    /**
     * Set from the launch intent in onCreate and read when a matching swipe closes the alert.
     */
    lateinit var appPackageName: String

    /**
     * Gesture points in the card's own coordinates: the start pair is set on press, the end pair
     * on release.
     */
    private var startX = 0f
    private var endX = 0f
    private var startY = 0f
    private var endY = 0f

    lateinit var bindig: ItemRowBinding
    /**
     * Read once in onCreate, so a change to the setting while the alert is open has no effect
     * until it is opened again.
     */
    lateinit var closeType: String

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    val closeDelayMillis = 500L

    /**
     * Goes home first and finishes only after closeDelayMillis, posted on the root view; the
     * default back handling is not called.
     */
    override fun onBackPressed() {
        AppUtils.closeSystemDialogsAndHome(this)
        bindig.root.postDelayed(FinishActivityTask(this, 0), closeDelayMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the night mode is in place when the delegate sets up the
        // activity.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558438, null, false)

        // A missing view is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Required views are checked one by one; three are only checked for presence and not kept,
        // yet a layout without any of them still throws.
        val titleView = ViewBindings.findChildViewById<View>(view, 2131362159) as TextView?
            ?: throw missingView(2131362159)
        ViewBindings.findChildViewById<View>(view, 2131362212) as TextView?
            ?: throw missingView(2131362212)
        val cardView = ViewBindings.findChildViewById<View>(view, 2131362270) as CardView?
            ?: throw missingView(2131362270)
        val layout = view as ConstraintLayout
        val imageView = ViewBindings.findChildViewById<View>(view, 2131362755) as ImageView?
            ?: throw missingView(2131362755)
        ViewBindings.findChildViewById<View>(view, 2131362775) as ImageView?
            ?: throw missingView(2131362775)
        ViewBindings.findChildViewById<View>(view, 2131362789) as ImageView?
            ?: throw missingView(2131362789)
        val subtitleView = ViewBindings.findChildViewById<View>(view, 2131364285) as TextView?
            ?: throw missingView(2131364285)

        bindig = ItemRowBinding(layout, titleView, cardView, imageView, subtitleView, 0)
        setContentView(layout)

        val decorView = window.decorView
        // Immersive sticky with fullscreen and hidden navigation: the bars stay hidden, and an
        // edge swipe only shows them briefly.
        val uiOptions =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val layoutParams = window.attributes
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.P
        ) {
            // From API 28 the window may draw into the cutout on short edges, so the wallpaper can
            // fill that area too.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        val wallpaperBitmap = getWallpaperBitMap(this.applicationContext)
        if (wallpaperBitmap != null) {
            (Glide.with(this).load(wallpaperBitmap).centerCrop() as RequestBuilder<*>).into(bindig.imageView)
        }

        // The launching intent must carry the "app" extra; a missing extra makes this cast throw
        // and ends onCreate.
        appPackageName = intent.getStringExtra("app") as String

        val appName = getAppLabel(this.applicationContext, appPackageName)
        closeType = settingsDataManager.fakeMessageCloseType

        // For an app labelled Camera the text reads "Unfortunately, Camera has stopped."
        bindig.subtitleView.text = "Unfortunately, $appName has stopped."

        bindig.titleView.setOnLongClickListener(ViewLongClickHandler(this, 0))
        bindig.titleView.setOnClickListener(ClickHandler(this, 14))

        bindig.cardView.setOnTouchListener(this)

        analyticsFacade.visitScreen("Fake Crash Alert Screen")
    }

    // Closes the fake alert only when the swipe goes in the configured close direction
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Touches from any other view are consumed too, since both branches return true.
        if (v == bindig.cardView) {
            when (event.action) {
                // 0 is ACTION_DOWN and 1 is ACTION_UP; move events are ignored, so only the press
                // and release points count.
                0 -> {
                    startX = event.x
                    startY = event.y
                }

                1 -> {
                    endX = event.x
                    endY = event.y

                    val deltaY = abs(endY - startY)
                    val deltaX = abs(endX - startX)

                    // The larger movement picks the axis. Press at (100, 200) and release at (400,
                    // 250) give deltaX 300 and deltaY 50, so the swipe is horizontal and left to
                    // right. Equal deltas fall to the vertical branch, and a tap with no movement
                    // matches neither direction there, so nothing closes.
                    if (deltaX > deltaY) {
                        if (startX < endX && closeType == "CLOSE_TYPE_LEFT_TO_RIGHT") {
                            // The overlay value is set before finish, with the package name taken
                            // from the launch intent.
                            ShowOverlayListener.setShowOverlayValue(
                                true,
                                appPackageName,
                                true,
                            )
                            finish()
                        }

                        if (startX > endX && closeType == "CLOSE_TYPE_RIGHT_TO_LEFT") {
                            ShowOverlayListener.setShowOverlayValue(
                                true,
                                appPackageName,
                                true,
                            )
                            finish()
                        }
                    } else {
                        if (startY < endY && closeType == "CLOSE_TYPE_UP_TO_DOWN") {
                            ShowOverlayListener.setShowOverlayValue(
                                true,
                                appPackageName,
                                true,
                            )
                            finish()
                        }

                        if (startY > endY && closeType == "CLOSE_TYPE_DOWN_TO_UP") {
                            ShowOverlayListener.setShowOverlayValue(
                                true,
                                appPackageName,
                                true,
                            )
                            finish()
                        }
                    }
                }
            }

            return true
        }

        return true
    }

    /**
     * Returns null for a null context, above API 33, without READ_EXTERNAL_STORAGE, below API 28,
     * or when a live wallpaper from another package is set.
     */
    private fun getWallpaperBitMap(context: Context?): Bitmap? {
        var bitmap: Bitmap? = null

        val ctx = context ?: return null
        if (Build.VERSION.SDK_INT >
            Build.VERSION_CODES.TIRAMISU
        ) {
            return null
        }

        if (ContextCompat.checkSelfPermission(
                ctx,
                "android.permission.READ_EXTERNAL_STORAGE",
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val wallpaperManager = WallpaperManager.getInstance(ctx)
            val wallpaperDrawable = wallpaperManager.drawable
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // wallpaperInfo is null for a static wallpaper. A bitmap is taken for a static
                // wallpaper or when a live wallpaper from this app's own package is set.
                if (wallpaperManager.wallpaperInfo.let { it == null || it.packageName == ctx.packageName }) {
                    // A missing or non-bitmap wallpaper drawable leaves the bitmap null.
                    bitmap = (wallpaperDrawable as? BitmapDrawable)?.bitmap
                }
            }
        }

        return bitmap
    }
}
