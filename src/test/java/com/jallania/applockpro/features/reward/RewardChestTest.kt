package com.jallania.applockpro.features.reward

import android.content.Intent
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.reward.ui.chest.RewardChestActivity
import com.jallania.applockpro.features.reward.ui.detail.RewardDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jallania.applockpro.ComposeScreens
import org.junit.Test
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.applock_common.reward.RewardLocalData

/** The home screen's reward button with a raffle joined: the chest, then the raffle's detail with its tickets and countdown. */
class RewardChestTest : ComposeScreens() {
    private val settings get() = app.settingsDataManager
    private val ads get() = graph.provider14.get() as AdsHolder

    private fun joined(tickets: Int) = liveRaffle().also {
        settings.activeReward = RewardLocalData("ada@example.com", it.rewardId, it.endAt, tickets)
    }

    private fun home() {
        rewardsOn()
        StartProgram.giveDisksRoom()
        open(Intent(app, MainActivity::class.java))
    }

    @Test
    fun aReadyChestEntersItsTicketsInTheJoinedRaffle() {
        val raffle = joined(5)
        // The user has seen the reward info and unlocked enough keys for the chest.
        settings.hasClickedRewardButton = true
        settings.hasShownRewardChestInfoDialog = true
        settings.rewardKeysBalance = 100
        home()
        assertTrue(texts().toString(), eventually { "100" in texts() }) // the reward button shows the keys
        tap("100")
        assertEquals(RewardChestActivity::class.java, openNext().javaClass)
        tap(app.getString(R.string.reward_chest_spend_keys, 100))
        tap(app.getString(R.string.reward_chest_open))
        assertEquals(0, settings.rewardKeysBalance)
        tap(app.getString(R.string.reward_chest_collect))
        assertTrue(screen.isFinishing)
        assertEquals(RewardDetailActivity::class.java, openNext().javaClass)
        // The chest's 20 tickets go into the raffle: 25 in all, and the server sold them.
        assertTrue(texts().toString(), eventually { "25" in texts() })
        assertEquals(raffle.ticketsSoldCount + 20, liveRaffle().ticketsSoldCount)
        assertEquals(0, settings.rewardTicketBalance)
        assertTrue(app.getString(R.string.result_time_remaining) in texts()) // the raffle's countdown
    }

    @Test
    fun theDetailsVideoButtonComesBackWhenNoAdFills() {
        joined(5)
        home()
        online()
        assertTrue(texts().toString(), eventually { "0" in texts() })
        tap("0")
        assertEquals(RewardDetailActivity::class.java, openNext().javaClass)
        val video = app.getString(R.string.reward_detail_watch_video)
        assertTrue(texts().toString(), eventually { video in texts() })
        val heard = mutableListOf<AdsHolder.AdsListenerEnum>()
        val listening = CoroutineScope(Dispatchers.Unconfined).launch { ads.rewardedEvents.collect { heard += it } }
        tap(video)
        // The ads stand-in has no fill: the screen stops waiting for the video and offers it again.
        assertTrue(texts().toString(), eventually { AdsHolder.AdsListenerEnum.FAIL in heard && video in texts() })
        listening.cancel()
        assertFalse(screen.isFinishing)
        assertEquals(0, settings.rewardKeysBalance)
    }
}
