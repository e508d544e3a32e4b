/*
 * Shows a full-screen fake crash dialog for the app whose package arrives in the "app" extra,
 * drawn over the device wallpaper, and lets only a swipe on the card in the stored CLOSE_TYPE
 * direction end it through CloseSignals.sendClose. onCreate binds the views, hides the system
 * bars, paints the wallpaper into the icon image, then reads the package name and close type that
 * onTouch depends on. The coordinates of each press are kept in fields between the down and up
 * events. Tapping or long pressing the close button only runs onBackPressed, which leaves without
 * sending the close signal.
 */
package com.torlelix.applocker.features.settings.presentation.activity

import databinding.FakeCrashMessageBinding

import util.ViewTransitions

import data.SettingsDataManager

import signals.CloseSignals

import compat.WindowAttributesHelper

import wallpaper.WallpaperFiles

import android.Manifest
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.PermissionChecker
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide

import kotlin.math.abs

@Suppress("DEPRECATION")
class FakeCrashMessageActivity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var binding: FakeCrashMessageBinding
    private lateinit var settingsDataManager: SettingsDataManager
    /**
     * Coordinates of the latest ACTION_DOWN on the card, compared with the ACTION_UP ones in
     * onTouch to find the swipe direction.
     */
    private var downX = 0f
    private var upX = 0f
    private var downY = 0f
    private var upY = 0f
    private lateinit var appPackageName: String
    /**
     * Matched against four CLOSE_TYPE_* strings in onTouch; any other value means no swipe ever
     * closes the screen.
     */
    private lateinit var closeType: String

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shared by both close-button listeners, so tap, long press and Back all leave the same way
     * with the exit transition and without calling CloseSignals.sendClose.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ViewTransitions.applyExitTransition(this@FakeCrashMessageActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558435, null, false)

        // Same error as a generated view binding when a required view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views are bound by hand from the inflated layout; lookups whose results are dropped only
        // make a missing view fail here.
        val closeButton = ViewBindings.findChildViewById<TextView>(view, 2131362060) ?: missingView(2131362060)
        ViewBindings.findChildViewById<TextView>(view, 2131362085) ?: missingView(2131362085)
        val card = ViewBindings.findChildViewById<CardView>(view, 2131362127) ?: missingView(2131362127)
        // The root is used directly as the ConstraintLayout; any other root type throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        val iconImage = ViewBindings.findChildViewById<ImageView>(view, 2131362563) ?: missingView(2131362563)
        ViewBindings.findChildViewById<ImageView>(view, 2131362581) ?: missingView(2131362581)
        ViewBindings.findChildViewById<ImageView>(view, 2131362594) ?: missingView(2131362594)
        val messageText = ViewBindings.findChildViewById<TextView>(view, 2131363607) ?: missingView(2131363607)

        binding = FakeCrashMessageBinding(layout, closeButton, card, iconImage, messageText, 0)
        setContentView(layout)
        settingsDataManager = SettingsDataManager(applicationContext)

        val v = window.decorView
        // Immersive sticky lets the user briefly reveal the bars with an edge swipe, after which
        // they hide again.
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val attr = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowAttributesHelper.configure(attr)
        }

        // Stays null when permission is denied or no wallpaper can be read; the icon image is then
        // left as inflated.
        var realBitmap: Bitmap? = null

        if (applicationContext != null && PermissionChecker.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {

            val systemWallpaperManager = WallpaperManager.getInstance(applicationContext)

            var pfd: ParcelFileDescriptor? = null
            // Below Android N no file is tried, so pfd stays null and the drawable fallback runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pfd = WallpaperFiles.getSystemWallpaperFile(systemWallpaperManager)
                if (pfd == null) {
                    pfd = WallpaperFiles.getLockWallpaperFile(systemWallpaperManager)
                }
            }

            if (pfd != null) {

                // The descriptor is closed right after decoding, and a failed close is only
                // logged.
                realBitmap = BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)

                try {
                    pfd.close()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            } else {
                // Fallback that renders the current wallpaper drawable into a bitmap.
                val allowBackup = systemWallpaperManager.drawable
                if (allowBackup==null){
                    realBitmap = null
                }else{
                    val width = allowBackup.intrinsicWidth
                    val height = allowBackup.intrinsicHeight

                    if (allowBackup is BitmapDrawable) {

                        if (allowBackup.bitmap == null) {
                            throw IllegalArgumentException("bitmap is null")
                        }

                        // A 1080x1920 drawable backed by a 1080x1920 bitmap reuses that bitmap;
                        // one backed by 540x960 is scaled up to 1080x1920.
                        realBitmap = if (width == allowBackup.bitmap.width && height == allowBackup.bitmap.height) {
                            allowBackup.bitmap
                        } else {
                            Bitmap.createScaledBitmap(allowBackup.bitmap, width, height, true)
                        }

                    } else {
                        // Bounds are saved and restored around drawing at 0,0,width,height, so the
                        // drawable keeps the bounds it had before.
                        val oleft = allowBackup.bounds.left
                        val otop = allowBackup.bounds.top
                        val oright = allowBackup.bounds.right
                        val obottom = allowBackup.bounds.bottom
                        realBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        allowBackup.setBounds(0, 0, width, height)
                        val canvas = Canvas(realBitmap)
                        allowBackup.draw(canvas)
                        allowBackup.setBounds(oleft, otop, oright, obottom)
                    }
                }
            }
        }else{
            realBitmap = null
        }

        if (realBitmap!=null){
            Glide.with(this)
                .load(realBitmap)
                .b()
                .into(binding.iconImage)
        }


        // A missing extra makes the cast throw, so this screen needs the "app" extra.
        appPackageName = intent.getStringExtra("app") as String
        val appName: String = ViewTransitions.getAppName(applicationContext, getAppPackageName())

        // The cast throws if the stored value is null.
        closeType = settingsDataManager.getValue("CLOSE_TYPE_LEFT_TO_RIGHT", "CLOSE_TYPE") as String

        binding.messageText.text = "Unfortunately, $appName has stopped."

        binding.closeButton.setOnLongClickListener(LongClickHandler(this@FakeCrashMessageActivity))
        binding.closeButton.setOnClickListener(OnClickHandler(this@FakeCrashMessageActivity))
        binding.card.setOnTouchListener(this@FakeCrashMessageActivity)
    }


    /**
     * Returning true consumes the long press, so the click listener does not fire for the same
     * press.
     */
    private class LongClickHandler(
        val fakeCrashMessageActivity: FakeCrashMessageActivity
    ): View.OnLongClickListener{
        override fun onLongClick(v: View?): Boolean {
            fakeCrashMessageActivity.onBackPressed()
            return true
        }
    }

    private class OnClickHandler(
        val fakeCrashMessageActivity: FakeCrashMessageActivity
    ): View.OnClickListener{
        override fun onClick(v: View?) {
            fakeCrashMessageActivity.onBackPressed()
        }
    }



    /**
     * Only the card gets this listener. A press from (100,200) to (300,220) gives deltaX 200 over
     * deltaY 20 and downX below upX, so it is left to right and closes only when closeType is
     * CLOSE_TYPE_LEFT_TO_RIGHT.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {

        if (view == binding.card){
            when(event.action){
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {

                    upX = event.x
                    upY = event.y

                    val deltaY = abs(upY - downY)
                    val deltaX = abs(upX - downX)

                    // Equal deltas go to the vertical branch; with no movement at all, neither
                    // vertical check passes and nothing happens.
                    if (deltaX > deltaY){
                        //Left to right swipe action
                        if (downX < upX) {
                            when(closeType){
                                "CLOSE_TYPE_LEFT_TO_RIGHT" -> {
                                    CloseSignals.sendClose(getAppPackageName())
                                    finish()
                                }
                            }
                        }

                        //Right to left swipe action
                        if (downX > upX) {
                            when(closeType){
                                "CLOSE_TYPE_RIGHT_TO_LEFT" -> {
                                    CloseSignals.sendClose(getAppPackageName())
                                    finish()
                                }
                            }
                        }
                    }else {
                        //Up to Down swipe action
                        if (downY < upY) {
                            when(closeType){
                                "CLOSE_TYPE_UP_TO_DOWN" -> {
                                    CloseSignals.sendClose(getAppPackageName())
                                    finish()
                                }
                            }
                        }

                        //Down to Up swipe action
                        if (downY > upY) {
                            when(closeType){
                                "CLOSE_TYPE_DOWN_TO_UP" -> {
                                    CloseSignals.sendClose(getAppPackageName())
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returning true also for ACTION_DOWN is what keeps the later ACTION_UP coming to this
        // listener.
        return true
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has read the extra.
     */
    fun getAppPackageName(): String{
        return this@FakeCrashMessageActivity.appPackageName
    }

}
