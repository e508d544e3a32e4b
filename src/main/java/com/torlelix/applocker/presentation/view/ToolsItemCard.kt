/*
 * A MaterialCardView that inflates its row layout into itself and configures it from XML
 * attributes: title, optional subtitle, left and right icons, ad label and stroke. isCardSelected
 * then toggles the stroke and the right icon at runtime to show selection.
 */
package com.torlelix.applocker.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.ItemToolsBinding
import com.google.android.material.card.MaterialCardView
import extensions.dpToPx
import extensions.dpToPxInt
import extensions.hide
import extensions.resColor

class ToolsItemCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    /**
     * Inflated with this card as parent, so the rows attach at once. Because it is declared before
     * init, the binding exists before the attributes are applied.
     */
    val binding: ItemToolsBinding =
        ItemToolsBinding.inflate(LayoutInflater.from(context), this)

    init {

        setCardBackgroundColor(resources.resColor(R.color.white))
        // The radius is in raw pixels and is not converted from dp.
        radius = 8f.toFloat()

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ToolsItemCard,
            0, 0
        ).apply {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            try {
                // The stroke color is always set, but it only shows once strokeWidth is above
                // zero.
                setStrokeColor(resources.resColor(R.color.pinkBackground))

                var title = getString(R.styleable.ToolsItemCard_tv_tool_title)
                val subTitle = getString(R.styleable.ToolsItemCard_tv_et_secondary_title)

                // The left and right icons fall back to default drawables when the attributes are
                // missing.
                val leftIconRes =
                    getResourceId(R.styleable.ToolsItemCard_iv_left_icon, R.drawable.ic_no_ads)
                val rightIconRes =
                    getResourceId(R.styleable.ToolsItemCard_iv_right_icon, R.drawable.ic_circle_right)
                val isStrokeActive = getBoolean(R.styleable.ToolsItemCard_is_stroke_active, false)
                val isShowLeftIcon = getBoolean(R.styleable.ToolsItemCard_is_show_left_icon, true)
                val isShowRightIcon = getBoolean(R.styleable.ToolsItemCard_is_show_right_icon, true)

                val isShowAd = getBoolean(R.styleable.ToolsItemCard_show_ad,false)

                binding.ivLeftIcon.setImageResource(leftIconRes)
                binding.ivLeftIcon.visibility = if (isShowLeftIcon) View.VISIBLE else View.GONE
                binding.iconRight.visibility = if (isShowRightIcon) View.VISIBLE else View.GONE
                binding.iconRight.setImageResource(rightIconRes)
                binding.textToolTitle.setText(title)
                binding.textToolAd.visibility = if (isShowAd) View.VISIBLE  else  View.GONE

                // A missing or empty subtitle is passed to hide instead of being set.
                if (subTitle == null || subTitle.isEmpty()) {
                    binding.textToolSubTitle.hide()
                } else {
                    binding.textToolSubTitle.setText(subTitle)
                }

                // When the stroke is inactive, the card keeps its default stroke width.
                if (isStrokeActive) {
                    strokeWidth = 2.4f.dpToPx()
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * A checked card gets a 2.4dp stroke and an unchecked one gets 0. Because showRightIcon
     * defaults to false, a call with only isChecked hides the right icon whatever the XML said.
     */
    fun isCardSelected(isChecked: Boolean, showRightIcon: Boolean = false) {
        strokeWidth = if (isChecked) 2.4f.dpToPx() else 0.dpToPxInt()
        binding.iconRight.visibility = if (showRightIcon) View.VISIBLE else View.GONE

    }
}
