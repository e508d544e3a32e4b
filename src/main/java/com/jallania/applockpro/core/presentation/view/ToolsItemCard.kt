/*
 * A MaterialCardView that inflates its own content layout and, in init, fills the image, the
 * title, the subtitle and three indicator views from XML attributes. Selection is shown only
 * through the stroke width, with the stroke color fixed to the primary color. setSelectedState
 * changes that width and the visibility of one indicator at run time.
 */
package com.jallania.applockpro.core.presentation.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import tr.com.sytavex.common.R
import units.dpToPx

/**
 * Card with an image, a title, a subtitle and a check image; the selected state is shown with a stroke.
 */
class ToolsItemCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    init {
        inflate(context, R.layout.item_safe_features, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ToolsItemCard, defaultFlags, defaultFlags)

        try {
            // The local named context holds the primary color, read through the typed array's
            // resources, and becomes the stroke color.
            val context = typedArray.resources.getColor(R.color.primary, null)
            this.strokeColor = context
            val titleText = typedArray.getString(R.styleable.ToolsItemCard_titleText)
            val subtitleText = typedArray.getString(R.styleable.ToolsItemCard_subtitleText)
            val checkboxImage = typedArray.getResourceId(R.styleable.ToolsItemCard_checkbox_image, R.drawable.ic_toolbar_user)
            val checkedImageSrc = typedArray.getResourceId(R.styleable.ToolsItemCard_image_select, R.drawable.ic_check)
            val isSelected = typedArray.getBoolean(R.styleable.ToolsItemCard_isSelected, false)

            // Each flag drives one view: hasCheckbox the imgSafeItem image, isCardCheckable the
            // imageViewChecked view, and showCheckedImageView the imgViewProChecked view.
            val hasCheckbox = typedArray.getBoolean(R.styleable.ToolsItemCard_hasCheckbox, true)
            val isCardCheckable = typedArray.getBoolean(R.styleable.ToolsItemCard_isCardCheckable, true)
            val shouldDisplayImgView = typedArray.getBoolean(R.styleable.ToolsItemCard_showCheckedImageView, false)


            val checkboxImageView = findViewById<ImageView>(R.id.imgSafeItem).apply {
                setImageResource(checkboxImage)
            }
            checkboxImageView.visibility = if (hasCheckbox) View.VISIBLE else View.GONE

            val imgCheckView = findViewById<View>(R.id.imageViewChecked)
            imgCheckView.visibility = if (isCardCheckable) View.VISIBLE else View.GONE

            findViewById<ImageView>(R.id.imageViewChecked).setImageResource(checkedImageSrc)

            findViewById<TextView>(R.id.textViewTitle).text = titleText
            findViewById<TextView>(R.id.textViewSubTitle).text = subtitleText

            val view = findViewById<View>(R.id.imgViewProChecked)
            view.visibility = when (shouldDisplayImgView) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            if (isSelected) {
                // Converts 2.4 dp to pixels using the system display density; at a density of 2.0
                // this is 4.8, which toInt truncates to 4.
                strokeWidth = (2.4f * Resources.getSystem().displayMetrics.density).toInt()
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * @param isSelected: Determines whether show the stroke or not.
     */
    fun setSelectedState(isSelected: Boolean, shouldShowProImage: Boolean) {

        // Uses the same 2.4 dp width as init when selected.
        strokeWidth = if (isSelected) (2.4f * Resources.getSystem().displayMetrics.density).toInt() else dpToPx(0)

        // shouldShowProImage sets the visibility of imageViewChecked, the same view that init
        // shows or hides from isCardCheckable.
        val view = findViewById<View>(R.id.imageViewChecked)
        view.visibility = when (shouldShowProImage) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    companion object {
        private const val defaultFlags = 0
    }
}
