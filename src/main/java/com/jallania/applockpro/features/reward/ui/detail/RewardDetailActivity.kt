package com.jallania.applockpro.features.reward.ui.detail

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import app.reward.source.EntrySource
import app.ui.utils.AppHelpers

@AndroidEntryPoint
class RewardDetailActivity : Hilt_RewardDetailActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppHelpers.enableEdgeToEdge(this)

        // valueOf throws for an unknown name; only a missing extra falls back to None.
        val source = EntrySource.valueOf(
            intent.getStringExtra("raffle_detail_source") ?: EntrySource.None.name
        )
        // Defaults to false when the caller omits the flag.
        val autoAddEntries =
            intent.getBooleanExtra("raffle_detail_auto_add_entries", false)

        setContent { RewardDetailContent(source, autoAddEntries) { finish() } }
    }
}
