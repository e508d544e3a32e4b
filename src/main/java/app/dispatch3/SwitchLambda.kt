/*
 * One Function3 class stands in for eleven lambda bodies. Each call casts captured and the three
 * arguments to what the chosen kind needs, so a kind paired with the wrong captured type throws
 * ClassCastException. Kinds 0, 1 and 6 serve coroutine synchronisation and error callbacks. Kinds
 * 2 and 3 act on fragments: one navigates to an album detail screen, and the other selects an
 * alert sound and recolours the save button. Kinds 4, 5, 7, 8, 9 and the fallback are composable
 * bodies that read the changed bits in c, then either draw their content or skip to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dispatch3

import android.os.Bundle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope as LayoutScope
import androidx.compose.foundation.layout.Spacer
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import app.secure.ThemeDataManager
import androidx.compose.runtime.Composable
import app.theme.ui.ThemeButton
import app.theme.ui.PreviewKey
import app.theme.ui.passcodeTypeImage
import app.time.TimeUtils
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import app.lock.ui.OnboardingHeader
import ui.helpers.UiUtils
import app.ui.invoke.SingletonInvoker
import app.usage.UsageStatsModel
import app.usage3.UsageRow
import app.usage4.UsageStatsUiState
import app.theme.ui.themeTypeContent
import app.theme.ui.renderBackground
import app.usage3.UsageSection
import app.lock.ui.AppLockUtils
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.sync.Semaphore as SemaphoreImpl
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.features.settings.presentation.fragment.AlertInIncorrectFragment
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import tr.com.sytavex.common.analytics.firebase.Analytics

/* Several lambdas share this class; [kind] selects the one that runs. */
class SwitchLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Any kind outside 0 through 9, negatives included, runs the last branch.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = when (kind) {
        // Only b is used here. a and c are ignored.
        // The result is the cancellation handler that unlocks the captured mutex for owner b.
        0 -> (captured as Mutex).let { mutex ->
            { _: Throwable, _: Any?, _: CoroutineContext -> mutex.unlock(b) }
        }
        // Releases one permit of the captured semaphore and ignores all three arguments.
        1 -> {
            (captured as SemaphoreImpl).release()
            Unit
        }
        2 -> {
            val imageId = a as Int
            val lockType = b as Long
            val position = c as Int
            // b is stored under albumId, c under position and a under imageId.
            val bundle = Bundle().apply {
                putLong("albumId", lockType)
                putInt("position", position)
                putInt("imageId", imageId)
            }
            val fragment = captured as AlbumDetailFragment
            // The analytics event is sent before navigation, using the fragment's context.
            Analytics.instance()
                .vaultMediaFullSize(fragment.requireContext())
            NavHostFragment.findNavController(fragment).navigate(2131361861, bundle, null)
            Unit
        }
        3 -> {
            // b is an index into the sounds list, and a and c are ignored.
            val mCurrentPositionT = b as Int
            val frag = captured as AlertInIncorrectFragment
            val viewModel = frag.mViewModel
            val soundsLiveData = viewModel.soundsLive
            // When the live list is null, this block is skipped and selectedSound keeps its
            // earlier value. An index outside the list throws IndexOutOfBoundsException.
            soundsLiveData.getValue()?.let { sounds ->
                viewModel.selectedSound = sounds[mCurrentPositionT]
                val selected = viewModel.selectedSound!!
                val checkedSounds = soundsLiveData.getValue()
                // Only the sound whose id equals the selected id stays checked. setValue then
                // publishes the same list again so that observers redraw.
                checkedSounds?.forEach { t ->
                    t.isChecked = t.id == selected.id
                }
                soundsLiveData.setValue(checkedSounds!!)
            }
            val vm2 = frag.mViewModel
            // The selected sound's id is matched against ids here. If no sound has that id, the
            // !! throws NullPointerException.
            val sound = vm2.sounds.find { it.id == viewModel.selectedSound?.id }
            frag.selectedAlertSound = sound!!
            // The first colour is used only for a premium sound while getPremium() returns false.
            // A null isPremium counts as not premium.
            if (sound.isPremium == true && frag.premiumManager.getPremium() == false) {
                (frag.binding.btnSave as MaterialButton)
                    .setBackgroundColor(frag.resources.getColor(2131100514, null))
            } else {
                (frag.binding.btnSave as MaterialButton)
                    .setBackgroundColor(frag.resources.getColor(2131100504, null))
            }
            Unit
        }
        4 -> {
            val preview = a as PreviewKey
            val composer = b as Composer
            var changed = c as Int
            // When both bits of mask 6 are clear, the parameter's state is unknown. The composer
            // is asked, and 4 is added when preview changed or 2 when it did not.
            if ((6 and changed) == 0) {
                changed = changed or if (composer.changed(preview)) 4 else 2
            }
            // Mask 0x13 keeps bits 0, 1 and 4. With changed = 18, the first argument is false and
            // bit 0 is 0, so the composer may skip. With changed = 20 (preview changed), the
            // masked value is 16, so the body runs.
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val passwordType = preview.passwordType
                // Each mode uses its own group key so the composer can tell the branches apart
                // when the mode switches. Unknown ordinals open and close an empty group before
                // throwing.
                when (preview.mode.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-1518191709)
                        val image: @Composable () -> Unit = { passcodeTypeImage(passwordType) }
                        (image as (Composer, Int) -> Unit).invoke(composer, 0)
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(-1518189340)
                        val themeDataManager = captured as ThemeDataManager
                        val content: @Composable () -> Unit = {
                            themeTypeContent(preview.themeType, passwordType, themeDataManager)
                        }
                        (content as (Composer, Int) -> Unit).invoke(composer, 0)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-1518193108)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            } else {
                // Skipping keeps the output from the last composition.
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val element = a as LayoutScope
            val composer = b as Composer
            var changed = c as Int
            // This is the same changed-bit check as kind 4, applied to the box scope instead of a
            // PreviewKey.
            if ((6 and changed) == 0) {
                changed = changed or if (composer.changed(element)) 4 else 2
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val theme = captured as ThemeModel
                // renderBackground is called as an extension inside the box scope, using the
                // captured theme.
                val content: @Composable () -> Unit = { with(element) { renderBackground(theme) } }
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            // Forwards a to the captured callback and returns whatever the callback returns. b and
            // c are ignored.
            val t = a as Throwable
            (captured as (Throwable) -> Unit).invoke(t)
        }
        7 -> {
            val composer = b as Composer
            val changed = c as Int
            // These kinds track no parameter, so only bits 0 and 4 matter. changed = 16 lets the
            // composer skip, while changed = 17 sets bit 0 and forces the body to run.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val onClick = captured as SingletonInvoker
                // The captured SingletonInvoker is cast to a no-argument function and used as the
                // button's click action.
                val content: @Composable () -> Unit = { ThemeButton(onClick as () -> Unit) }
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val composer = b as Composer
            val changed = c as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Lowered as a column node (Compose's internal ComposeUiNode), so the body is the
                // @Composable AppUsageColumn below, run with this lambda's composer.
                val stats = captured as UsageStatsModel
                val content: @Composable () -> Unit = { AppUsageColumn(stats) }
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val composer = b as Composer
            val changed = c as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val usageStats = (captured as UsageStatsUiState).usageStats
                // A null usageStats opens an empty group, and a non-null one opens a group with a
                // different key and draws the section. The two keys keep the two shapes apart, and
                // endReplaceGroup below closes whichever group was opened.
                if (usageStats == null) {
                    composer.startReplaceGroup(1487827569)
                } else {
                    composer.startReplaceGroup(1487827570)
                    val content: @Composable () -> Unit = { UsageSection(usageStats) }
                    (content as (Composer, Int) -> Unit).invoke(composer, 0)
                }
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val content = b as Composer
            val changedX = c as Int
            if (content.shouldExecute((changedX and 0x11) != 16, changedX and 1)) {
                // The captured list is cast to ArrayList only in this branch. The element type is
                // checked later, in LockedAppsHeader.
                val themes = captured as ArrayList<*>
                val body: @Composable () -> Unit = { LockedAppsHeader(themes) }
                (body as (Composer, Int) -> Unit).invoke(content, 0)
            } else {
                content.skipToGroupEnd()
            }
            Unit
        }
    }
}

/** Kind 8's body: one row per app usage, each with its chart colour, 20 dp apart. */
@Composable
private fun AppUsageColumn(stats: UsageStatsModel) {
    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for ((index, chart) in stats.appUsagesList.withIndex()) {
            val colorResIds = TimeUtils.colorResIds
            // Rows past the end of the colour list reuse its last colour. With five colours, for
            // example, index 7 gets the fifth.
            val colorResId = colorResIds.getOrElse(index) { colorResIds.last() }
            UsageRow(chart, colorResource(colorResId))
            // The spacer goes only between rows. An empty usage list leaves the column with its
            // padding and nothing inside.
            if (index != stats.appUsagesList.lastIndex) {
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

/** The last kind's body: the locked-apps row, a 16-unit spacer, then the uppercased header. */
@Composable
private fun LockedAppsHeader(themes: ArrayList<*>) {
    // The cast to List of OnboardingAppItem is unchecked, so a wrong element type fails only when
    // an element is read.
    AppLockUtils.LockedAppsRow(true, themes as List<app.onboarding.OnboardingAppItem>)
    Spacer(Modifier.height(16.dp))
    // Both string resources are uppercased before they reach the header, which fills the width and
    // has 16 dp of bottom padding.
    OnboardingHeader(
        UiUtils.uppercaseDefault(stringResource(2132018483)),
        UiUtils.uppercaseDefault(stringResource(2132018482)),
        true,
        Modifier.fillMaxWidth().padding(bottom = 16.dp),
    )
}
