/*
 * Renders one row of a lazy list from an untyped item list, choosing the layout by variant.
 * Variant 0 casts the indexed item to a settings parent and draws it in a rounded, padded column,
 * listing its children beneath only while it is expanded. Any other variant casts the item to a
 * tool item and draws a card. Every handler is built from onItemClick, and the settings handlers
 * are remembered so the same instances survive recomposition while their keys are unchanged.
 */
package app.settings2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.data.model.ToolItem
import tr.com.sytavex.common.compose.theme.customColors
import app.settings.ui.SettingsChildItem
import app.settings.ui.SettingsParentItem
import app.tools.ui.ToolItemCard

/** Lazy list item content: an expandable settings group for variant 0, a tool item otherwise. */
class SettingsItemContent(
  val items: List<*>,
  val onItemClick: (Any?) -> Unit,
  val variant: Int,
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  public override operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    when (variant) {
      0 -> {
        val parent = this.items[index] as StateSettingsModel.SettingsParent
        // animateContentSize is chained only while isExpanded is true, so the growth on opening a
        // group is animated, while on collapse the modifier is already gone.
        val modifier = Modifier.Companion.fillMaxWidth(1f).padding(horizontal = 18.dp, vertical = 4.dp).clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.customColors.surfaceVariant).then(
                    if (parent.isExpanded) Modifier.Companion.animateContentSize() else Modifier.Companion,
                )
        Column(
          modifier = modifier,
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Companion.Start,
        ) {
          SettingsParentItem(
            parent = parent,
            onClick = remember(onItemClick, index) { IntCallbackLambda(index, 0, onItemClick) },
          )

          if (parent.isExpanded) {
            for (childIndexedValue in parent.childList.withIndex()) {
              SettingsChildItem(
                child = childIndexedValue.value,
                onClick = remember(onItemClick, childIndexedValue.value) {
                  SettingsChildLambda(onItemClick = onItemClick, child = childIndexedValue.value)
                },
                onSwitchToggle = remember(onItemClick, index, childIndexedValue.index, childIndexedValue.value) {
                  BooleanCallbackLambda(
                      onItemClick = onItemClick,
                      index = index,
                      childIndex = childIndexedValue.index,
                      child = childIndexedValue.value,
                  )
                },
                showDivider = childIndexedValue.index != parent.childList.lastIndex,
              )
            }
          }
        }

        // The spacer sits outside the clipped column and adds 4.dp below each group, on top of the
        // vertical padding.
        Spacer(modifier = Modifier.Companion.height(4.dp))
      }
      else -> {
        val item = this.items[index] as ToolItem
        // The tool item itself, not its index, is passed to onItemClick.
        ToolItemCard(item, { onItemClick(item) }, null)
      }
    }
  }
}
