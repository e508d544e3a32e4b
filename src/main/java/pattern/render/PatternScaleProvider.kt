/*
 * Supplies a float read from the PatternView's resources on each call. Type 0 picks one pair of
 * resource ids and any other type another pair. Within a pair, highContrast selects the first id
 * only when it is exactly true, so null acts like false. getValue resolves references before the
 * raw data is read as a float.
 */
package pattern.render

import android.util.TypedValue
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui.PatternView

class PatternScaleProvider(
    val highContrast: Boolean?,
    val view: PatternView,
    val type: Int
) : () -> Float {
    override fun invoke(): Float {
        return when (type) {
            0 -> {
                val outValue = TypedValue()
                view.resources.getValue(
                    if (highContrast == true)
                        2131166246
                    else
                        2131166245,
                    outValue,
                    true
                )
                outValue.float
            }
            else -> {
                val outValue = TypedValue()
                view.resources.getValue(
                    if (highContrast == true)
                        2131166244
                    else
                        2131166243,
                    outValue,
                    true
                )
                outValue.float
            }
        }
    }

}
