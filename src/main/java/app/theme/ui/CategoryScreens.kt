/*
 * Compose pieces for a theme category list. CategoryView hosts a classic Android view that shows
 * the category title. ThemeButton and CategoryCard are full-width clickable surfaces with the
 * custom surfaceVariant color and no elevation. ThemeButtonContent and selectMode supply their
 * inner content.
 */
package app.theme.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.secure.ThemeDataManager
import com.jallania.applockpro.features.themes.data.model.Category
import themes.ThemeMode
import tr.com.sytavex.common.compose.theme.customColors

@Composable
fun CategoryView(category: Category, modifier: Modifier) {
    val context = LocalContext.current
    // The factory builds the view once per instance, and update re-binds it on recomposition. The
    // cast assumes createThemeView returns a CategoryTitleView and throws ClassCastException
    // otherwise.
    AndroidView(
        factory = { createThemeView(it) },
        modifier = modifier,
        update = { themeView ->
            (themeView as CategoryTitleView).bind(category.category_name, ThemeMode.fromStatusBarColor(context))
        }
    )
}

@Composable
fun ThemeButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val customColors = MaterialTheme.customColors
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = customColors.surfaceVariant,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        ThemeButtonContent(customColors)
    }
}

@Composable
fun CategoryCard(category: Category, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val customColors = MaterialTheme.customColors
    // The fixed 132 dp height gives every card the same height whatever selectMode draws inside.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(132.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = customColors.surfaceVariant,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        // selectMode picks the body for this category. It runs inside the Surface, so it inherits
        // the Surface's content color.
        val content = selectMode(category, customColors)
        content()
    }
}
