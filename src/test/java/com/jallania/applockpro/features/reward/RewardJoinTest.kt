package com.jallania.applockpro.features.reward

import android.content.Intent
import app.reward.source.EntrySource
import com.jallania.applockpro.R
import com.jallania.applockpro.features.reward.ui.detail.RewardDetailActivity
import com.jallania.applockpro.features.reward.ui.join.RewardJoinActivity
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.jallania.applockpro.ComposeScreens
import org.junit.Test

/** Joining a raffle with an e-mail, on the join screen the wheel opens (here opened as its activity, with the live raffle). */
class RewardJoinTest : ComposeScreens() {
    private fun joinScreen(data: RewardJoinData?) = open(
        Intent(app, RewardJoinActivity::class.java)
            .putExtra("raffle_join_source", EntrySource.None.name)
            .putExtra("raffle_join_data", data),
    )

    @Test
    fun aRaffleJoinedWithAnEmailShowsItsTickets() {
        app.settingsDataManager.rewardTicketBalance = 30 // won on the wheel or in a chest
        val raffle = liveRaffle()
        joinScreen(RewardJoinData(raffle.rewardId, raffle.endAt))
        type("ada@example.com")
        tap(app.getString(R.string.email_continue))
        assertTrue(texts().toString(), eventually { app.getString(R.string.reward_join_heading) in texts() })
        assertTrue(app.getString(R.string.reward_join_body, "ada@example.com") in texts())
        // The server sold the tickets, the balance was spent into the raffle.
        assertEquals(raffle.ticketsSoldCount + 30, liveRaffle().ticketsSoldCount)
        assertEquals(0, app.settingsDataManager.rewardTicketBalance)
        tap(app.getString(R.string.reward_join_cta))
        assertTrue(screen.isFinishing)
        assertEquals(RewardDetailActivity::class.java, openNext().javaClass)
        assertTrue(texts().toString(), eventually { texts().any { "30" in it } })
    }
}
