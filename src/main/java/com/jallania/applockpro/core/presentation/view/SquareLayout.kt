/*
 * A CardView whose measured height is its width times an aspect ratio read from XML, with a
 * default of 1 for a square.
 */
package com.jallania.applockpro.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import tr.com.sytavex.common.R

class SquareLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    private var aspectRatio: Float


    init {
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomIntruder, defaultFlags, defaultFlags)
        this.aspectRatio = arr.getFloat(R.styleable.CustomIntruder_aspectRatio, 1f)
        arr.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a width of 300 px and a ratio of 1.5 give 450 px, and toInt drops any
        // fraction; the height spec copies the width spec's mode.
        val height = (width * aspectRatio).toInt()
        val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(widthMeasureSpec))
        setMeasuredDimension(widthMeasureSpec, heightSpec)
        super.onMeasure(
            widthMeasureSpec,
            heightSpec
        )
    }

    companion object {
        private const val defaultFlags = 0
    }
}
