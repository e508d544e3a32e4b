package com.jallania.applockpro.features.reward

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import com.jallania.applockpro.ComposeScreens
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.reward.ui.chest.RewardChestActivity
import com.jallania.applockpro.features.reward.ui.info.RewardInfoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tr.com.sytavex.common.ads.common.AdsHolder

/** The reward info that the home screen's reward button opens, and what each of its own buttons does. */
class RewardInfoTest : ComposeScreens() {
    private val settings get() = app.settingsDataManager
    private val ads get() = graph.provider14.get() as AdsHolder

    /** The home screen, whose reward button shows [keys]; the reward info it opens. */
    private fun info(keys: Int): Activity {
        open(Intent(app, MainActivity::class.java))
        assertTrue(texts().toString(), eventually { "$keys" in texts() })
        tap("$keys")
        return openNext().also { assertEquals(RewardInfoActivity::class.java, it.javaClass) }
    }

    @Test
    fun eachButtonOfTheRewardInfoDoesWhatItSays() {
        rewardsOn()
        StartProgram.giveDisksRoom()
        val close = app.getString(R.string.nps_survey_close)
        // First visit: the first key is given; no Close, "Keep unlocking" closes the screen.
        info(0)
        assertTrue(texts().toString(), eventually { app.getString(R.string.dialog_title_first_key_awarded) in texts() })
        assertEquals(1, settings.rewardKeysBalance)
        assertFalse(close in texts())
        tap(app.getString(R.string.keep_unlocking))
        assertTrue(screen.isFinishing)
        // Later visits, below the chest's target: the video button asks for a rewarded ad (the ads
        // stand-in has no fill: the button stays disabled, no key); Close closes.
        info(1)
        online()
        val video = app.getString(R.string.earn_1_key_subscription)
        assertTrue(texts().toString(), eventually { video in texts() })
        val heard = mutableListOf<AdsHolder.AdsListenerEnum>()
        val listening = CoroutineScope(Dispatchers.Unconfined).launch { ads.rewardedEvents.collect { heard += it } }
        tap(video)
        assertTrue(eventually { AdsHolder.AdsListenerEnum.FAIL in heard })
        listening.cancel()
        val button = nodes().first { it.text() == video }.let { n -> generateSequence(n) { it.parent }.first { it.config.contains(SemanticsProperties.Role) } }
        assertTrue(button.config.contains(SemanticsProperties.Disabled))
        assertFalse(screen.isFinishing)
        assertEquals(1, settings.rewardKeysBalance)
        tap(close)
        assertTrue(screen.isFinishing)
        // At the target, before the chest's info was shown: "Claim all keys" opens the chest in its place.
        settings.rewardKeysBalance = 100
        info(100)
        tap(app.getString(R.string.claim_all_keys))
        assertTrue(screen.isFinishing)
        assertEquals(RewardChestActivity::class.java.name, started().component!!.className)
    }
}
