package themes

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.jallania.applockpro.features.themes.data.model.Category
import java.io.File

/** Views of a theme category. */
object CategoryViews {

    /**
     * The category's cover: LOCAL covers come from the APK assets, the others from the downloaded
     * theme assets; a missing file leaves the cover empty.
     */
    @Composable
    fun CategoryCover(category: Category, modifier: Modifier = Modifier) {
        AndroidView(
            factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
            modifier = modifier,
            update = { coverView ->
                if (category.from == "LOCAL") {
                    Glide.with(coverView)
                        .load(Uri.parse("file:///android_asset/${category.photo_cover_id}"))
                        .into(coverView)
                } else {
                    val assetDir = File(coverView.context.getDir("themes", Context.MODE_PRIVATE), "assets")
                    val imageFile = File(assetDir, category.photo_cover_id)
                    if (imageFile.exists()) {
                        Glide.with(coverView).load(imageFile).into(coverView)
                    }
                }
            },
        )
    }
}
