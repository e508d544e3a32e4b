/*
 * Shows the reward info screen over a window background the caller may choose. newIntent stores
 * the source name and, only when given, a colour. onCreate paints the window with that colour or
 * transparent, parses the source, and registers a BackPressCallback for back presses.
 */
package com.jallania.applockpro.features.reward.ui.info

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import navigation.BackPressCallback
import app.reward.source.EntrySource
import androidx.activity.enableEdgeToEdge

@AndroidEntryPoint
class RewardInfoActivity : Hilt_RewardInfoActivity() {
    /**
     * Built at construction, before onCreate, and added to the back dispatcher at the end of
     * onCreate.
     */
    private val backPressCallback = BackPressCallback(this, 8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hasExtra check and the default both end in transparent, so a call to newIntent with
        // a null colour gives Color.TRANSPARENT.
        val color = if(intent.hasExtra("reward_info_background_color")) {
            intent.getIntExtra("reward_info_background_color", Color.TRANSPARENT)
        } else Color.TRANSPARENT
        window.setBackgroundDrawable(ColorDrawable(color))

        enableEdgeToEdge()

        val source = EntrySource.valueOf(
            intent.getStringExtra("reward_info_source") ?: EntrySource.None.name
        )

        setContent { RewardInfoContent(source) { finish() } }

        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    companion object {
        /** Opens the reward info for [source]; a null [backgroundColor] keeps the window transparent. */
        @JvmStatic
        fun newIntent(context: Context, backgroundColor: Int?, source: EntrySource): Intent =
            Intent(context, RewardInfoActivity::class.java).apply {
                putExtra("reward_info_source", source.name)
                // Leaving the extra out, instead of storing a value, is what makes onCreate fall
                // back to transparent.
                if (backgroundColor != null) putExtra("reward_info_background_color", backgroundColor)
            }
    }
}
