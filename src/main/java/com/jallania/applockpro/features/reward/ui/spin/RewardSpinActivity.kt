/*
 * Shows the reward wheel edge to edge over a blue window background. onCreate parses the entry
 * source name that newIntent stored and passes it to the Compose content and to a
 * RewardBackHandler for back presses.
 */
package com.jallania.applockpro.features.reward.ui.spin

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import common.RewardBackHandler
import dagger.hilt.android.AndroidEntryPoint
import app.reward.source.EntrySource
import app.ui.utils.AppHelpers

@AndroidEntryPoint
class RewardSpinActivity : Hilt_RewardSpinActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.BLUE))
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        enableEdgeToEdge()
        AppHelpers.applyWindowFlags(this)

        // valueOf throws for an unknown name, and a missing extra falls back to EntrySource.None.
        val source = EntrySource.valueOf(
            intent.getStringExtra("reward_spin_source") ?: EntrySource.None.name
        )

        setContent { RewardSpinContent(source) { finish() } }

        // The third argument is 0 here, while the chest activity passes 1.
        onBackPressedDispatcher.addCallback(
            this, RewardBackHandler(source, this, 0),
        )
    }

    companion object {
        /** Opens the wheel for [source]. */
        @JvmStatic
        fun newIntent(context: Context, source: EntrySource): Intent =
            Intent(context, RewardSpinActivity::class.java).putExtra("reward_spin_source", source.name)
    }
}
