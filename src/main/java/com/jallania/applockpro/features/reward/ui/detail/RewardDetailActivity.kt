/*
 * Hosts the raffle detail screen. newIntent packs the entry source name and an auto-add flag into
 * extras, and onCreate reads them back and hands them, with this activity, to RewardScreen. The
 * activity finishes when the screen dismisses.
 */
package com.jallania.applockpro.features.reward.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import app.reward.source.EntrySource
import androidx.activity.enableEdgeToEdge
import app.text.time.RewardScreen

@AndroidEntryPoint
class RewardDetailActivity : Hilt_RewardDetailActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // An unknown name makes valueOf throw, while an absent extra yields EntrySource.None.
        val source = EntrySource.valueOf(
            intent.getStringExtra("raffle_detail_source") ?: EntrySource.None.name
        )
        // Defaults to false when the extra is absent.
        val autoAddEntries =
            intent.getBooleanExtra("raffle_detail_auto_add_entries", false)

        setContent { RewardScreen(this, source, autoAddEntries, onDismiss = { finish() }) }
    }

    companion object {
        /** Opens the raffle detail for [source]; [autoAddEntries] adds the user's entries on open. */
        @JvmStatic
        fun newIntent(context: Context, source: EntrySource, autoAddEntries: Boolean): Intent =
            Intent(context, RewardDetailActivity::class.java)
                .putExtra("raffle_detail_source", source.name)
                .putExtra("raffle_detail_auto_add_entries", autoAddEntries)

        /**
         * Returns exactly what newIntent builds, with the same arguments.
         */
        @JvmStatic
        fun intent(context: Context, source: EntrySource, autoAddEntries: Boolean): Intent =
            newIntent(context, source, autoAddEntries)
    }
}
