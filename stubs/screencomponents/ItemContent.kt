// Stand-ins for the list pieces BranchingLambda kind 21 builds (no class of the program carries
// them): a row per item whose click hands the item to onItem, and the space after the last row.
package screencomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemContent(
    val items: List<*>,
    val onItem: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        Text(
            text = item.toString(),
            modifier = Modifier.fillMaxWidth().clickable { onItem(item) }.padding(16.dp),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}

object ScreenComposables {
    val trailingItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
