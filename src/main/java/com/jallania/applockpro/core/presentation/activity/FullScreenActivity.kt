package com.jallania.applockpro.core.presentation.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import b1.b_2
import tr.com.sytavex.common.extension.isXiaomi
import V1.i0_2
import W1.c_2

abstract class FullScreenActivity : AppCompatActivity() {
    fun applyImmersiveMode() {
        // Xiaomi uses the legacy flags and returns early, so the try block below never runs.
        if (isXiaomi()) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val lp = window.attributes
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                c_2.r(lp)
            }
            return
        }

        // Exceptions are printed and swallowed, so a failure never escapes onCreate, onResume or
        // focus changes.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                b_2.o(window)
                // A null controller means the bars are not hidden here.
                window.insetsController?.let { controller ->
                    controller.hide(android.view.WindowInsets.Type.systemBars())
                    i0_2.u(controller)
                }
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = window.attributes
                c_2.r(lp)
                // Assigning back pushes the edited attributes to the window.
                window.attributes = lp
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveMode()
    }

    override fun onResume() {
        super.onResume()
        applyImmersiveMode()
    }

    /**
     * Final so subclasses cannot drop the re-apply on regaining focus.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyImmersiveMode()
        }
    }
}
