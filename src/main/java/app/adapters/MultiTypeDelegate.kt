/*
 * One class implements several single-method interfaces, and the variant given at construction
 * matters only to a(). In a(), variants 16 and 17 apply the sRGB transfer curves, 18 to 21 forward
 * to y0.d_2, and other values are returned unchanged. The other overrides behave the same for
 * every variant, with create delegating to the Firebase installations registrar.
 */
package app.adapters

import androidx.compose.animation.core.Easing
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.metadata.id3.Id3Decoder
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.installations.FirebaseInstallationsRegistrar

class MultiTypeDelegate(val variant: Int) : Id3Decoder.FramePredicate, ComponentFactory<Any>, xj.g_2, Easing, y0.i_2,
    ListenerSet.Event<AnalyticsListener> {

    override fun a(value: Double): Double {
        when (variant) {
            // For example, 0.5 is at or above the threshold, so it gives (0.5^0.41667 − 0.05213) /
            // 0.94787 ≈ 0.7354. Small inputs such as 0.001 take the linear branch and give about
            // 0.0129, and copySign maps −0.5 to −0.7354.
            16 -> {
                // sRGB encoding: linear value to gamma-encoded value
                val magnitude = if (value < 0.0) -value else value
                return Math.copySign(
                    if (magnitude >= 0.0031308049535603718)
                        (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else magnitude / 0.07739938080495357,
                    value
                )
            }
            // For example, 0.5 gives (0.94787 × 0.5 + 0.05213)^2.4 ≈ 0.214, and inputs below
            // 0.04045 are scaled linearly with their sign kept.
            17 -> {
                // sRGB decoding: gamma-encoded value to linear value
                val magnitude = if (value < 0.0) -value else value
                return Math.copySign(
                    if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else 0.07739938080495357 * magnitude,
                    value
                )
            }
            // Variants 18 and 19 pass the field c, and 20 and 21 pass the field d, to their
            // respective y0.d_2 calls.
            18 -> return y0.d_2.b(y0.d_2.c, value)
            19 -> return y0.d_2.a(y0.d_2.c, value)
            20 -> return y0.d_2.d(y0.d_2.d, value)
            21 -> return y0.d_2.c(y0.d_2.d, value)
            else -> return value
        }
    }

    override fun transform(value: Float): Float {
        return value
    }

    /**
     * A new registrar is built on every call, and first() throws NoSuchElementException if its
     * component list is empty.
     */
    override fun create(container: ComponentContainer): Any {
        // The registrar's own factory for FirebaseInstallations; its lambda is not public.
        return FirebaseInstallationsRegistrar().components.first().factory.create(container)
    }

    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    override fun invoke(obj: AnalyticsListener) {
        // Every variant ignores its argument apart from requiring its type
        obj as AnalyticsListener
    }

    override fun p(it: String) {
        Dp.a_2.a
    }
}
