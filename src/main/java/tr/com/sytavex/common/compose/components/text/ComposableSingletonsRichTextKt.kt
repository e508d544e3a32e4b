/*
 * Holds two pairs of composable lambdas that render RichText samples, each inner one shown as the
 * content of a Surface filled with the theme background. Both sample strings contain bracketed
 * markers, and in each call the second argument is a substring of the first.
 */
package tr.com.sytavex.common.compose.components.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import tr.com.sytavex.common.compose.theme.customColors

object `ComposableSingletons$RichTextKt` {
    internal val `lambda$-786061221`: @Composable () -> Unit = {
        RichText("You can earn [icon:key]Keys each time you unlock with AppLock Pro!", "Keys")
    }

    internal val `lambda$-270629120`: @Composable () -> Unit = {
        Surface(color = MaterialTheme.customColors.background, content = `lambda$-786061221`)
    }

    internal val `lambda$-2144198001`: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        RichText(
            "[icon:key]Keys or collect [svg:key]Keys easily! Welcome to AppLock Pro.",
            "Keys easily!",
            colors.onSurfaceVariant,
            colors.onSuccess,
            false,
            true,
            fontSize = 20.sp,
            iconColor = colors.onSuccess
        )
    }

    internal val `lambda$-1019192502`: @Composable () -> Unit = {
        Surface(color = MaterialTheme.customColors.background, content = `lambda$-2144198001`)
    }
}
