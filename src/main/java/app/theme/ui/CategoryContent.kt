package app.theme.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.Category
import themes.CategoryViews
import themes.ThemeMode
import tr.com.sytavex.common.compose.theme.CustomColors

// The pieces CategoryScreens calls, written from their callers.

/** The label inside ThemeButton. */
@Composable
fun ThemeButtonContent(customColors: CustomColors) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.create_custom_theme), color = customColors.onSurface, fontSize = 16.sp)
    }
}

/** The content of a category card: its cover with the name and the theme count over it. */
fun selectMode(category: Category, customColors: CustomColors): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        CategoryViews.CategoryCover(category, Modifier.fillMaxSize())
        Column(
            modifier = Modifier.align(Alignment.BottomStart).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(text = category.category_name, color = customColors.onSurface, fontSize = 16.sp)
            Text(
                text = "${category.themes.size} " + stringResource(R.string.theme_count_suffix),
                color = customColors.onSurfaceVariant,
                fontSize = 12.sp
            )
        }
    }
}

/** The view CategoryView shows: the category's title, coloured for the screen's look. */
class CategoryTitleView(context: Context) : TextView(context) {
    fun bind(title: String, mode: ThemeMode) {
        text = title
        setTextColor(if (mode == ThemeMode.LIGHT) Color.BLACK else Color.WHITE)
    }
}

fun createThemeView(context: Context): View = CategoryTitleView(context)
