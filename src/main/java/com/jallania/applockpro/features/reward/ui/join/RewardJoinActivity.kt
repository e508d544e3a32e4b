/*
 * Shows the raffle join screen from two extras: an entry source stored as an enum name and a
 * RewardJoinData parcel. Both are passed, with this activity, to RewardJoinScreen.
 */
package com.jallania.applockpro.features.reward.ui.join

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData
import dagger.hilt.android.AndroidEntryPoint
import app.reward.source.EntrySource
import androidx.activity.enableEdgeToEdge
import app.ui.screen.RewardJoinScreen

@AndroidEntryPoint
class RewardJoinActivity : Hilt_RewardJoinActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // valueOf throws for a name not in EntrySource, and a missing extra gives None.
        val source = EntrySource.valueOf(
            intent.getStringExtra("raffle_join_source") ?: EntrySource.None.name
        )

        // The typed overload is used from API 34, and older releases use the deprecated call with
        // a safe cast. A missing parcel gives null data on either path.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.getParcelableExtra("raffle_join_data", RewardJoinData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("raffle_join_data") as? RewardJoinData
        }

        setContent { RewardJoinScreen(this, source, data, onDismiss = { finish() }) }
    }
}
