/*
 * Reacts to each integer from the trial manager's loading LiveData by switching the paywall
 * between a countdown layout and a price layout, then setting the action button's label. A
 * positive value shows countdown text built from that value, the base price and a period string.
 * Zero or below shows the price with a period label, plus a badge and a struck-through price when
 * a discount rate comes out above zero. Every non-null value hides the shimmer and enables the
 * button; null only reapplies the stored label.
 */
package app.premium

import android.graphics.Paint
import android.view.View
import kotlin.math.roundToInt
import app.text.StringUtils
import com.jallania.applockpro.features.premium.presentation.fragment.PaywallTrialDialog
import kotlin.jvm.internal.Ref

/**
 * Observer that looks at the observed value to flip the CTA label and the
 * product price panel.
 */
class TrialCountdownUpdater(
    val dialog: PaywallTrialDialog,
    val labelRef: Ref.ObjectRef<String>,
    val totalTime: Long,
    val elapsedTime: Long,
    val basePrice: String,
    val productId: String,
    val introPrice: String
) : (Int?) -> Unit {

    override fun invoke(remaining: Int?) {
        if (remaining != null) {
            if (remaining <= 0) {
                dialog.binding.contentLayout.visibility = View.GONE
                dialog.binding.editField.visibility = View.VISIBLE
                dialog.binding.divider.visibility = View.VISIBLE

                // The rate is the percentage of totalTime left after elapsedTime, and it is 0
                // unless elapsedTime lies strictly between 0 and totalTime. For example, totalTime
                // 1000 and elapsedTime 250 give 750 / 1000 × 100 = 75.
                val discountRate = if (totalTime > 0 && elapsedTime > 0 && elapsedTime < totalTime) {
                    ((totalTime - elapsedTime).toDouble() / totalTime * 100).roundToInt()
                } else 0

                labelRef.element = dialog.resources.getString(2132019227)
                dialog.binding.divider.text = "$basePrice ${dialog.periodLabel(productId)}"

                if (discountRate > 0) {
                    dialog.binding.groupContainer.visibility = View.VISIBLE
                    dialog.binding.badgeView.text = dialog.getString(2132018579, discountRate.toString())
                    // Compound drawables are removed from the badge so that it shows text only.
                    dialog.binding.badgeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    dialog.binding.editField.apply {
                        visibility = View.VISIBLE
                        setText(introPrice)
                        // The strike flag is OR-ed into the existing paint flags and is never
                        // cleared in this class, so it persists across later emissions.
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    dialog.binding.groupContainer.visibility = View.GONE
                    dialog.binding.editField.visibility = View.GONE
                }
            } else {
                dialog.binding.contentLayout.visibility = View.VISIBLE
                dialog.binding.editField.visibility = View.GONE
                dialog.binding.divider.visibility = View.GONE
                dialog.binding.groupContainer.visibility = View.VISIBLE

                labelRef.element = dialog.resources.getString(2132018947)
                // Here the period label goes through StringUtils.extractPart with "/" before being
                // formatted in, unlike the other branch, which uses it whole.
                val priceText = StringUtils.extractPart(dialog.periodLabel(productId), "/")
                dialog.binding.contentLayout.text = dialog.resources.getString(
                    2132019019,
                    remaining.toString(),
                    basePrice,
                    priceText
                )
            }

            // After either branch, c() is called on the shimmer before it is hidden; the real
            // layout is then shown and the action button made clickable again.
            dialog.binding.shimmerLayout.c()
            dialog.binding.shimmerLayout.visibility = View.GONE
            dialog.binding.layoutContainer.visibility = View.VISIBLE
            dialog.binding.switcherView.visibility = View.GONE
            dialog.binding.actionView.isClickable = true
        }

        // This runs even for a null value. The button then shows the label from the previous
        // non-null value, or the empty string that PaywallResultCallback set before the first one.
        dialog.binding.actionView.text = labelRef.element
    }
}
