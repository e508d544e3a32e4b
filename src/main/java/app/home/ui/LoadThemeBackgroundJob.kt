/*
 * Sets the lock screen background, using a colour by name when backgroundName is given and the
 * theme's picture otherwise, then makes the image view visible on the main thread.
 */
package app.home.ui

import android.net.Uri
import android.view.View
import com.jallania.applockpro.features.themes.data.model.NormalTheme
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Încarcă fundalul temei: culoarea dată sau imaginea temei (din assets ori din fișier). */
internal class LoadThemeBackgroundJob(
    private val fragment: LockScreenOverlayView,
    private val backgroundName: String?,
    private val theme: NormalTheme,
) {
    suspend fun run() {
        val imageView = fragment.binding.ivBackground
        if (backgroundName == null) {
            val drawableData =
                if (theme.from == "LOCAL") {
                    Uri.parse("file:///android_asset/${theme.backgroundPath}")
                } else {
                    File(theme.basePath, theme.backgroundPath ?: "")
                }
            // The loader coroutine is invoked directly inside withContext, so run suspends until
            // loading finishes and only then reaches the visibility change below.
            withContext(Dispatchers.Main) {
                (LoadHighPriorityCoroutine(fragment, drawableData, imageView, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        } else {
            withContext(Dispatchers.Main) {
                (LoadColorCoroutine(fragment, backgroundName, imageView, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
        withContext(Dispatchers.Main) {
            imageView.visibility = View.VISIBLE
        }
    }
}
