package com.jallania.applockpro.features.reward

import android.content.Intent
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.reward.ui.chest.RewardChestActivity
import com.jallania.applockpro.features.reward.ui.join.RewardJoinActivity
import com.jallania.applockpro.features.reward.ui.spin.RewardSpinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.jallania.applockpro.ComposeScreens
import org.junit.Test

/** The reward wheel, as a user in no raffle yet reaches it from the home screen's reward button (after the chest). */
class RewardSpinTest : ComposeScreens() {
    @Test
    fun fromTheHomeButtonAUserInNoRaffleSpinsJoinsWithAnEmailAndTheServerRecordsTheTickets() {
        rewardsOn()
        val settings = app.settingsDataManager
        settings.hasClickedRewardButton = true
        settings.hasShownRewardChestInfoDialog = true
        settings.rewardKeysBalance = 100
        StartProgram.giveDisksRoom()
        open(Intent(app, MainActivity::class.java))
        assertTrue(texts().toString(), eventually { "100" in texts() })
        tap("100")
        assertEquals(RewardChestActivity::class.java, openNext().javaClass)
        tap(app.getString(R.string.reward_chest_spend_keys, 100))
        tap(app.getString(R.string.reward_chest_open))
        tap(app.getString(R.string.reward_chest_collect))
        // In no raffle yet, the chest leads to the wheel: it turns for three seconds and lands on
        // 10 to 50 tickets in steps of 10.
        assertEquals(RewardSpinActivity::class.java, openNext().javaClass)
        tap(app.getString(R.string.reward_spin_button))
        val wins = (10..50 step 10).associateBy { app.getString(R.string.reward_spin_tickets, it) }
        assertTrue(texts().toString(), eventually { texts().any { it in wins } })
        val won = wins.getValue(texts().first { it in wins })
        assertEquals(20 + won, settings.rewardTicketBalance) // the chest's and the wheel's
        val raffle = liveRaffle()
        tap(app.getString(R.string.reward_spin_show_prizes))
        // The live raffle's join screen: the e-mail enters the held tickets, and the server sold them.
        assertEquals(RewardJoinActivity::class.java, openNext().javaClass)
        type("ada.lovelace@example.org")
        tap(app.getString(R.string.email_continue))
        assertTrue(texts().toString(), eventually { app.getString(R.string.reward_join_heading) in texts() })
        assertEquals(raffle.ticketsSoldCount + 20 + won, liveRaffle().ticketsSoldCount)
        assertEquals(0, settings.rewardTicketBalance)
    }
}
