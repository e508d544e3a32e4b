package com.jallania.applockpro.features.reward

import android.content.Intent
import com.jallania.applockpro.R
import com.jallania.applockpro.features.reward.ui.join.RewardJoinActivity
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData
import com.jallania.applockpro.features.reward.ui.spin.RewardSpinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.jallania.applockpro.ComposeScreens
import org.junit.Test

/** The reward wheel (nothing in the tree starts it: opened as its activity). */
class RewardSpinTest : ComposeScreens() {
    @Test
    fun aSpinWinsTicketsFromTheConfiguredRangeAndLeadsToTheLiveRafflesPrizes() {
        rewardsOn()
        open(Intent(app, RewardSpinActivity::class.java))
        tap(app.getString(R.string.reward_spin_button))
        // The wheel turns for three seconds and lands on 10 to 50 tickets in steps of 10.
        val wins = (10..50 step 10).associateBy { app.getString(R.string.reward_spin_tickets, it) }
        assertTrue(texts().toString(), eventually { texts().any { it in wins } })
        val won = wins.getValue(texts().first { it in wins })
        assertEquals(won, app.settingsDataManager.rewardTicketBalance)
        tap(app.getString(R.string.reward_spin_show_prizes))
        val join = started()
        assertEquals(RewardJoinActivity::class.java.name, join.component!!.className)
        assertEquals(liveRaffle().rewardId, (join.getParcelableExtra<RewardJoinData>("raffle_join_data"))!!.rewardId)
        assertTrue(screen.isFinishing)
    }
}
