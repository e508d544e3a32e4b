package app.dispatch3

import android.os.Bundle
import app.colors.ColorResources
import app.formatting.TextFormatting
import app.layout.Arrangement
import app.layout.ColumnLayout
import app.layout.LayoutScope
import app.layout.SpacerLayout
import app.navigation.NavigationExtensionsKt
import app.node.UiNode
import app.runtime.ComposerImpl
import app.runtime.Updater
import app.secure.ThemeDataManager
import app.text.StringResources
import app.theme.ui.CategoryScreensKt
import app.theme.ui.PreviewKey
import app.theme.ui.ThemeBackgroundKt
import app.time.TimeUtils
import app.ui.Alignment
import app.ui.Modifier
import app.ui.Modifiers
import app.ui.helpers.CompositeKeys
import app.ui.helpers.TitleTexts
import ui.helpers.UiUtils
import app.ui.invoke.SingletonInvoker
import app.usage.UsageStatsModel
import app.usage3.UsageComponents
import app.usage4.UsageStatsUiState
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
     * Callers must pass the argument types the selected kind casts to. A mismatch fails with
     * ClassCastException.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = when (kind) {
        // Only b is used here. a and c are ignored.
        0 -> ConversationsListScreenState(
            0,
            captured as SegmentOwner,
            b,
        )
        // The arguments are ignored. This only releases the captured semaphore.
        1 -> {
            (captured as SemaphoreImpl).release()
            Unit
        }
        2 -> {
            val imageId = a as Int
            val lockType = b as Long
            val position = c as Int
            // The long from b is stored under "albumId", and the two ints go under "position" and
            // "imageId".
            val bundle = Bundle().apply {
                putLong("albumId", lockType)
                putInt("position", position)
                putInt("imageId", imageId)
            }
            val fragment = captured as AlbumDetailFragment
            // The analytics event is logged before navigating, so it fires even if navigation
            // throws.
            Analytics.instance()
                .vaultMediaFullSize(fragment.requireContext())
            NavigationExtensionsKt.findNavController(fragment).navigate(2131361861, bundle, null)
            Unit
        }
        3 -> {
            val mCurrentPositionT = b as Int
            val frag = captured as AlertInIncorrectFragment
            val viewModel = frag.mViewModel
            // Only the sound at index b stays checked. Setting the list value again lets its
            // observers see the new checks.
            val soundsLiveData = viewModel.soundsLive
            soundsLiveData.getValue()?.let { sounds ->
                viewModel.selectedSound = sounds[mCurrentPositionT]
                val selected = viewModel.selectedSound!!
                val checkedSounds = soundsLiveData.getValue()
                checkedSounds?.forEach { t ->
                    t.isChecked = t.id == selected.id
                }
                soundsLiveData.setValue(checkedSounds!!)
            }
            val vm2 = frag.mViewModel
            // The same int b is matched against ids here. If no sound has that id, the !! throws
            // NullPointerException.
            val sound = vm2.sounds.find { it.id == mCurrentPositionT }
            frag.selectedAlertSound = sound!!
            // A premium sound for a user without premium gets one button color. Every other case
            // gets the other color.
            if (sound.isPremium() == true && frag.premiumManager.getPremium() == false) {
                (frag.b.button as MaterialButton)
                    .setBackgroundColor(frag.resources.getColor(2131100514, null))
            } else {
                (frag.b.button as MaterialButton)
                    .setBackgroundColor(frag.resources.getColor(2131100504, null))
            }
            Unit
        }
        4 -> {
            val preview = a as PreviewKey
            val composer = b as ComposerImpl
            var changed = c as Int
            // When the caller left these bits unset, the composer is asked whether the preview
            // changed: 4 is recorded for changed and 2 for unchanged.
            if ((6 and changed) == 0) {
                changed = changed or if (composer.changed(preview)) 4 else 2
            }
            // When the composer says no re-run is needed, the body is skipped and the composer
            // jumps to the end of the group.
            if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                val passwordType = preview.passwordType
                when (preview.mode.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-1518191709)
                        ThemeBackgroundKt.passwordPreview(passwordType, composer, 0)
                        composer.end(false)
                    }
                    1 -> {
                        composer.startReplaceGroup(-1518189340)
                        ThemeBackgroundKt.themePreview(
                            preview.themeType,
                            passwordType,
                            captured as ThemeDataManager,
                            composer,
                            0,
                        )
                        composer.end(false)
                    }
                    else -> {
                        // The empty group is opened and closed before throwing, so the group
                        // nesting stays balanced.
                        composer.startReplaceGroup(-1518193108)
                        composer.end(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val element = a as LayoutScope
            val composer = b as ComposerImpl
            var changed = c as Int
            if ((6 and changed) == 0) {
                changed = changed or if (composer.changed(element)) 4 else 2
            }
            if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                // Only the low bits that describe element are passed on to the callee.
                ThemeBackgroundKt.themeModelPreview(element, captured as ThemeModel, composer, changed and 14)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            // Forwards the throwable to the captured callback and returns whatever that callback
            // returns.
            val t = a as Throwable
            (captured as (Throwable) -> Unit).invoke(t)
        }
        7 -> {
            val composer = b as ComposerImpl
            val changed = c as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                CategoryScreensKt.categoryScreen(0, composer, captured as SingletonInvoker, null)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val composer = b as ComposerImpl
            val changed = c as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val imePadding = androidx.compose.foundation.layout.a_2.o(
                    Modifier.Companion,
                    0f,
                    12f,
                    1,
                )
                val box = ColumnLayout.measurePolicy(
                    Arrangement.Top,
                    Alignment.Start,
                    composer,
                    0,
                )
                val ap = composer.compoundKeyHash
                val identity = ap.hashCode()
                val g = composer.currentCompositionLocalMap()

                val InnerPadding = Modifiers.materialize(composer, imePadding)
                val function = UiNode.Constructor
                // Creates the column node on first insertion and reuses the existing node on later
                // passes. The group closes with end(true) after the items.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, UiNode.SetMeasurePolicy, box)
                Updater.set(composer, UiNode.SetCompositionLocalMap, g)
                val function3 = UiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != identity) {
                    CompositeKeys.update(identity, composer, identity, function3)
                }
                Updater.set(composer, UiNode.SetModifier, InnerPadding)
                // Each iteration opens exactly one replace group, and end(false) below closes it,
                // so both branches stay balanced.
                composer.startReplaceGroup(-338135384)
                for ((index, chart) in (captured as UsageStatsModel)
                    .appUsagesList.withIndex()) {
                    val colorResIds = TimeUtils.colorResIds
                    // When there are more items than colors, the extra items reuse the last color.
                    // An empty color list would make last() throw.
                    val colorResId = colorResIds.getOrElse(index) { colorResIds.last() }
                    UsageComponents.appUsageItem(
                        chart,
                        ColorResources.colorResource(composer, colorResId),
                        null,
                        composer,
                        0,
                    )
                    // A 20-unit spacer goes between items but not after the last one.
                    if (index != (captured as UsageStatsModel).appUsagesList.lastIndex) {
                        composer.startReplaceGroup(-1683555861)
                        SpacerLayout.spacer(
                            composer,
                            androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 20f),
                        )
                    } else {
                        composer.startReplaceGroup(-1695904060)
                    }
                    composer.end(false)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val composer = b as ComposerImpl
            val changed = c as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val usageStats = (captured as UsageStatsUiState).usageStats
                // A null usageStats still opens and closes a group, with a key distinct from the
                // card branch, so the two shapes never share a group.
                if (usageStats == null) {
                    composer.startReplaceGroup(1487827569)
                } else {
                    composer.startReplaceGroup(1487827570)
                    UsageComponents.usageStatsCard(usageStats, null, composer, 0)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val content = b as ComposerImpl
            val changedX = c as Int
            if (content.shouldExecute(changedX and 1, (changedX and 0x11) != 16)) {
                val themes = captured as ArrayList<*>
                // The themes list comes first, then a 16-unit spacer, then the title with its
                // description.
                UiUtils.itemList(true, themes, null, content, 6)
                SpacerLayout.spacer(
                    content,
                    androidx.compose.foundation.layout.c_2.d(Modifier.Companion, 16f),
                )
                TitleTexts.titleWithDescription(
                    TextFormatting.format(StringResources.stringResource(content, 2132018483)),
                    TextFormatting.format(StringResources.stringResource(content, 2132018482)),
                    true,
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1.0f),
                        0f,
                        0f,
                        0f,
                        16f,
                        7,
                    ),
                    content,
                    3456,
                )
            } else {
                content.skipToGroupEnd()
            }
            Unit
        }
    }
}
