/*
 * Builds the ActivityDisposableEffect for a DisposableEffect block. Branch values 0 and 1 pass
 * through unchanged, and every other value, negatives included, maps to 2.
 */
package app.settings2

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectFactory(private val context: Context, private val branch: Int) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return when (branch) {
            0 -> ActivityDisposableEffect(context, 0)
            1 -> ActivityDisposableEffect(context, 1)
            else -> ActivityDisposableEffect(context, 2)
        }
    }
}
