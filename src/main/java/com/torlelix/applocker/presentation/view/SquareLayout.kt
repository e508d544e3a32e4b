/*
 * A CardView whose measured height is its width multiplied by a ratio read from XML. A ratio of 1,
 * the default, makes it square.
 */
package com.torlelix.applocker.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.torlelix.applocker.R

class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    /**
     * Read from the layout_h_w attribute and left at 1 when that attribute is absent.
     */
    private var ratioMesasure : Float = 1f
    init {
        val root = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomIntruder,0, 0
        )
        ratioMesasure = root.getFloat(R.styleable.CustomIntruder_layout_h_w,1f)
        root.recycle()
    }

    // Height is the measured width scaled by the configured ratio
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mWidth = MeasureSpec.getSize(widthMeasureSpec)
        val mHeihgt = (mWidth * ratioMesasure).toInt()
        // The height spec reuses the width's mode. A width of 300 with a ratio of 1.5 gives 450.
        val mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeihgt,MeasureSpec.getMode(widthMeasureSpec))
        setMeasuredDimension(widthMeasureSpec,mHeightMeasureSpec)
        // Children are measured against the derived height spec rather than the one the parent
        // supplied.
        super.onMeasure(widthMeasureSpec, mHeightMeasureSpec)
    }
}
