package tr.com.sytavex.common.compose.components.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customColors

// Preview content: an empty search field on the themed background
internal val emptySearchSurfacePreview: @Composable () -> Unit = {
    Surface(color = MaterialTheme.customColors.background) {
        // Arguments are positional, so they must follow AppSearch's parameter order; the query is
        // fixed and both callbacks do nothing.
        AppSearch(
            "",
            {},
            {},
            Modifier.padding(16.dp),
            "Search apps",
        )
    }
}

// Preview content: a search field with a typed query on the themed background
internal val instSearchSurfacePreview: @Composable () -> Unit = {
    Surface(color = MaterialTheme.customColors.background) {
        // Same call as the empty preview, but with a partial query.
        AppSearch(
            "Inst",
            {},
            {},
            Modifier.padding(16.dp),
            "Search apps",
        )
    }
}
