/*
 * Holds four pairs of composable lambdas that show AppText samples, one each for the TITLE_S,
 * TITLE_XL, BODY_L and LABEL_S text types, all in the onBackground color. In each pair the second
 * lambda passes the first as the content of a Surface filled with the custom background color, so
 * every sample sits on a backdrop. None of them takes parameters or keeps state. Each reads
 * MaterialTheme.customColors when invoked, so it must run inside a composition where that value is
 * available.
 */
package tr.com.sytavex.common.compose.components.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import tr.com.sytavex.common.compose.theme.customColors

object `ComposableSingletons$AppTextKt` {
    internal val `lambda$-937159749`: @Composable () -> Unit = {
        AppText(
            text = "Title Small",
            type = AppTextType.TITLE_S,
            color = MaterialTheme.customColors.onBackground
        )
    }

    /**
     * Passes the existing TITLE_S lambda by reference, so this Surface reuses that one instance as
     * its content instead of building a new one.
     */
    internal val `lambda$-1454424266`: @Composable () -> Unit = {
        Surface(color = MaterialTheme.customColors.background, content = `lambda$-937159749`)
    }

    internal val `lambda$708557566`: @Composable () -> Unit = {
        AppText(
            text = "Title Extra Large",
            type = AppTextType.TITLE_XL,
            color = MaterialTheme.customColors.onBackground
        )
    }

    internal val `lambda$1853226723`: @Composable () -> Unit = {
        Surface(color = MaterialTheme.customColors.background, content = `lambda$708557566`)
    }

    internal val `lambda$897982044`: @Composable () -> Unit = {
        AppText(
            text = "Body Large text example",
            type = AppTextType.BODY_L,
            color = MaterialTheme.customColors.onBackground
        )
    }

    internal val `lambda$2128222081`: @Composable () -> Unit = {
        Surface(color = MaterialTheme.customColors.background, content = `lambda$897982044`)
    }

    internal val `lambda$1556049823`: @Composable () -> Unit = {
        AppText(
            text = "LABEL SMALL",
            type = AppTextType.LABEL_S,
            color = MaterialTheme.customColors.onBackground
        )
    }

    internal val `lambda$1038785306`: @Composable () -> Unit = {
        Surface(color = MaterialTheme.customColors.background, content = `lambda$1556049823`)
    }
}
