/*
 * Shows a full-screen fake "has stopped" dialog for the package named by the "app" intent extra,
 * over the lock screen or system wallpaper when one can be read. The close button and Back only
 * dismiss and show the DialogUtils dialog. The locked app is unlocked only by the gesture named by
 * closeType from the stored settings: a long press on the close button or a swipe on the dialog
 * card in one of four directions. A matching gesture calls AppLockManager.unlock(true,
 * appPackageName) and then finish.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.torlelix.applocker.common.BatteryOptimizationRequester
import com.torlelix.applocker.data.local.generateAppLockServiceDataClass
import com.torlelix.applocker.databinding.ActivityFakeCrashMessageBinding
import com.torlelix.applocker.presentation.view.AppLockManager
import utils.DialogUtils
import appinfo.ViewSwitcherUtils
import settings.SettingsDataManager

class FakeCrashMessageActivity : AppCompatActivity(), View.OnTouchListener {
    private lateinit var binding: ActivityFakeCrashMessageBinding
    private lateinit var settingsDataManager: SettingsDataManager
    lateinit var appPackageName: String
    private lateinit var closeType: String
    /**
     * The down and up points of a touch on the dialog card, compared in onTouch to get the swipe
     * direction.
     */
    var x1: Float = 0F
    var x2: Float = 0F
    var y1: Float = 0F
    var y2: Float = 0F

    /**
     * Gives null when the context is null or BatteryOptimizationRequester.isPermissionGranted is
     * false. From API 24 it tries the lock wallpaper file, then the system one; with neither, or
     * on older versions, it converts the wallpaper drawable.
     */
    private fun getLockScreenWallpaper(context: Context?): Bitmap? {
        if (context != null && BatteryOptimizationRequester.isPermissionGranted(context)) {
            val wallpaperManager = WallpaperManager.getInstance(context)

            // Try to get the lock screen wallpaper -- this requires API 24 or newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var pfd = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK)
                if (pfd == null) {
                    // No lock screen wallpaper file -- get the system wallpaper
                    pfd = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)
                }
                if (pfd != null) {
                    // Decode the wallpaper file that was found
                    val bm = BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)
                    // The descriptor is closed after decoding; a close failure is only printed and
                    // the bitmap is still returned.
                    try {
                        pfd.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return bm
                }
            }

            // Fall back to just loading the wallpaper drawable directly
            val wallpaperDrawable = wallpaperManager.drawable
            return wallpaperDrawable.toBitmap()
        } else {
            return null
        }
    }

    /**
     * The default Back handling runs first, then the dialog is shown.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        DialogUtils.showDialog(this)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFakeCrashMessageBinding.inflate(layoutInflater)

        setContentView(binding.root)

        settingsDataManager = SettingsDataManager(applicationContext)

        val decorView = window.decorView
        // These flags hide the status and navigation bars; an edge swipe shows them only for a
        // short time.
        val option = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        decorView.systemUiVisibility = option

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val layoutParams = window.attributes

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the window may draw into the short-edge display cutout.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        val lockScreenWallpaper = getLockScreenWallpaper(applicationContext)
        // Without a wallpaper bitmap the image view keeps whatever the layout gives it.
        if (lockScreenWallpaper != null) {
            Glide
                .with(this)
                .load(lockScreenWallpaper)
                .centerCrop()
                .into(binding.imageBackground)
        }

        // The cast throws if the extra is missing, so the caller must pass the package name under
        // "app".
        appPackageName = intent.getStringExtra("app") as String

        val appName = ViewSwitcherUtils.getAppLabel(applicationContext, appPackageName)

        val dataClass =
            generateAppLockServiceDataClass(
                settingsDataManager,
            )
        // closeType picks the single gesture that unlocks; it is matched against literal strings
        // below.
        closeType = dataClass.isFakeCrashMessage.closeType

        binding.txtTitle.text = "Unfortunately, " + appName + " has stopped."

        // The long press is always consumed but unlocks only for CLOSE_TYPE_LONG_CLICK.
        binding.btnCloseApp.setOnLongClickListener {
            when (closeType) {
                "CLOSE_TYPE_LONG_CLICK" -> {
                    AppLockManager.unlock(true, appPackageName)

                    finish()
                }
            }
            true
        }
        // A plain click never unlocks; it finishes and shows the dialog.
        binding.btnCloseApp.setOnClickListener {
            finish()
            DialogUtils.showDialog(this)
        }
        binding.cardViewDialog.setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(
        v: View?,
        event: MotionEvent,
    ): Boolean {
        when (v) {
            binding.cardViewDialog -> {
                when (event.action) {
                    // 0 is ACTION_DOWN and 1 is ACTION_UP; other actions are ignored.
                    0 -> {
                        x1 = event.x
                        y1 = event.y
                    }
                    1 -> {
                        x2 = event.x
                        y2 = event.y

                        // Example: down at (100,200), up at (300,230) gives horizontal 200 and
                        // vertical 30, so the horizontal branch runs and, as x1 < x2, unlocks only
                        // for CLOSE_TYPE_LEFT_TO_RIGHT.
                        val verticalSwipe = Math.abs(y2 - y1)
                        val horizontalSwipe = Math.abs(x2 - x1)

                        // Equal distances go to the vertical branch; a tap with no movement
                        // matches neither vertical case and does nothing.
                        if (horizontalSwipe > verticalSwipe) {
                            if (x1 < x2) {
                                when (closeType) {
                                    "CLOSE_TYPE_LEFT_TO_RIGHT" -> {
                                        AppLockManager.unlock(true, appPackageName)

                                        finish()
                                    }
                                }
                            }
                            if (x1 > x2) {
                                when (closeType) {
                                    "CLOSE_TYPE_RIGHT_TO_LEFT" -> {
                                        AppLockManager.unlock(true, appPackageName)

                                        finish()
                                    }
                                }
                            }
                        } else {
                            if (y1 < y2) {
                                when (closeType) {
                                    "CLOSE_TYPE_UP_TO_DOWN" -> {
                                        AppLockManager.unlock(true, appPackageName)

                                        finish()
                                    }
                                }
                            }
                            if (y1 > y2) {
                                when (closeType) {
                                    "CLOSE_TYPE_DOWN_TO_UP" -> {
                                        AppLockManager.unlock(true, appPackageName)

                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every event is consumed, which keeps ACTION_UP coming to the card after ACTION_DOWN.
        return true
    }
}
