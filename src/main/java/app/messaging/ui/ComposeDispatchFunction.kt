package app.messaging.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tr.com.sytavex.common.compose.components.progress.AppProgressBar
import tr.com.sytavex.common.compose.theme.customColors

/** Passes the id and text of a selected action on to [onAction]. */
fun forwardAction(onAction: (String, String) -> Unit): (String, String) -> Unit =
    { actionId, text ->
        onAction(actionId, text)
    }

/** Fills the available space with a loading indicator and draws [content] on top of it. */
fun loadingContent(content: @Composable () -> Unit): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        // The indicator is emitted first, so Box draws it underneath. Its label is the fixed text
        // "Loading".
        AppProgressBar(
            text = "Loading",
            color = MaterialTheme.customColors.onBackground,
            textStyle = MaterialTheme.typography.bodyMedium
        )
        // Drawn last, content covers the indicator wherever it is opaque.
        content()
    }
}
