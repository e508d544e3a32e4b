package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The drawable [res] as an image without a description. */
@Composable
fun ResourceImage(res: Int, modifier: Modifier = Modifier) {
    Image(painterResource(res), contentDescription = null, modifier = modifier)
}
