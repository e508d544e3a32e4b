package com.jallania.applockpro.features.xiaomiTips

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jallania.applockpro.R

/**
 * Tips screen opened over the MIUI settings on Xiaomi devices. The "key" extra names the step the
 * user is on ("auto_start"/"autoStart", "battery", "usage"); a tap closes it.
 */
class XiaomiTipsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tip = when (intent.getStringExtra("key")) {
            "battery" -> R.string.disable_battery_optimization
            "usage" -> R.string.launch_app_permission_title
            else -> R.string.auto_start_permission_title
        }
        val text = TextView(this)
        text.gravity = Gravity.CENTER
        text.setText(tip)
        text.setOnClickListener { finish() }
        setContentView(text)
    }
}
