/*
 * Shows the reward chest edge to edge over a blue window background. onCreate styles the window
 * and parses the entry source that newIntent stored as an enum name. It then passes that source to
 * the Compose content and to a RewardBackHandler registered for back presses.
 */
package com.jallania.applockpro.features.reward.ui.chest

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
class RewardChestActivity : Hilt_RewardChestActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.BLUE))
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        enableEdgeToEdge()
        AppHelpers.applyWindowFlags(this)

        // valueOf throws IllegalArgumentException for a name that is not in EntrySource, and a
        // missing extra falls back to EntrySource.None.
        val source = EntrySource.valueOf(
            intent.getStringExtra("reward_chest_source") ?: EntrySource.None.name
        )

        setContent { RewardChestContent(source) { finish() } }

        onBackPressedDispatcher.addCallback(
            this, RewardBackHandler(source, this, 1),
        )
    }

    /**
     * newIntent writes the same key that onCreate reads, so the two must change together.
     */
    companion object {
        /** Opens the reward chest for [source]. */
        @JvmStatic
        fun newIntent(context: Context, source: EntrySource): Intent =
            Intent(context, RewardChestActivity::class.java)
                .putExtra("reward_chest_source", source.name)
    }
}
