package com.jallania.applockpro.features.reward

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.reward.ui.spin.RewardSpinActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The reward wheel as the user opens it. */
@RunWith(StartProgram.Host::class)
class RewardSpinTest {
    private fun root(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    @Test
    fun theWheelShowsATicketCostFromTheConfiguredRangeAndCloses() {
        val activity = Robolectric.buildActivity(RewardSpinActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        val texts = nodes.map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text }.orEmpty() }
        // The configured range: 10 to 50 tickets in steps of 10.
        assertTrue(texts.toString(), texts.any { it in (10..50 step 10).map { n -> "$n tickets spin the wheel" } })
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        assertTrue(activity.isFinishing)
    }
}
