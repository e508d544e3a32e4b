/*
 * Draws a horizontal row of round step indicators, four to eight of them, where the first step
 * positions count as active and the rest as pending. update() sets the count and image URLs,
 * rebuildIndicators() recreates the child views and resets the step, and refreshIndicators()
 * restyles every view from the shared step, URL and color fields. Each view either loads its URL
 * through Glide over a solid color placeholder or, with no URL, shows only a solid color
 * background at half size.
 */
package com.jallania.applockpro.features.overlay.new_overlay.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.jallania.applockpro.R

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var activeImageUrl: String? = null
    private var inactiveImageUrl: String? = null
    /**
     * Starts at the minimum that setIndicatorCount enforces, and init builds this many views.
     */
    private var indicatorCount: Int = 4
    /**
     * Number of leading indicators drawn as active, so 0 means none are.
     */
    private var step: Int = DEFAULT_INDEX

    private val indicatorSize: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, context.resources.getInteger(R.integer.layout_dp_12).toFloat(), context.resources.displayMetrics
    ).toInt()

    private val indicatorSpacing: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, context.resources.getInteger(R.integer.layout_dp_08).toFloat(), context.resources.displayMetrics
    ).toInt()

    private val filledColor = Color.WHITE
    private val emptyColor = Color.parseColor("#66FFFFFF")

    private val indicatorViews = mutableListOf<ImageView>()

    init {
        orientation = HORIZONTAL
        rebuildIndicators()
    }

    // 1. Aktif görsel URL'sini güncelle
    private fun setActiveImageUrl(url: String?) {
        if (activeImageUrl != url) {
            activeImageUrl = url
            setStep(step)
            postInvalidateOnAnimation()
            requestLayout()
        }
    }

    // 2. İnaktif görsel URL'sini güncelle
    private fun setInactiveImageUrl(url: String?) {
        if (inactiveImageUrl != url) {
            inactiveImageUrl = url
            refreshIndicators()
            setStep(step)
            postInvalidateOnAnimation()
            requestLayout()
        }
    }

    // 3. Gösterge sayısını güncelle
    private fun setIndicatorCount(count: Int) {
        // Values outside 4..8 are clamped, so 2 gives 4 and 10 gives 8, and only a real change
        // triggers a rebuild.
        val newCount = count.coerceIn(4, 8)
        if (indicatorCount != newCount) {
            indicatorCount = newCount
            rebuildIndicators()
        }
    }

    /**
     * Order matters: a count change rebuilds and resets step to 0, the inactive URL setter then
     * refreshes with both URLs in place, and the final setStep(0) returns the row to no active
     * indicators.
     */
    fun update(
        indicatorCount : Int ,
        activeImageUrl: String?,
        inactiveImageUrl: String?
    ){
        this.setActiveImageUrl(activeImageUrl)
        this.setIndicatorCount(indicatorCount)
        this.setInactiveImageUrl(inactiveImageUrl)
        this.setStep(0)
    }

    fun rebuildIndicators() {
        indicatorViews.clear()
        removeAllViews()
        step = DEFAULT_INDEX

        for (i in 0 until indicatorCount) {
            val view = ShapeableImageView(context).apply {
                val params = LayoutParams(indicatorSize, indicatorSize).apply {
                    // Only the gaps between views get spacing, so the first view sits flush at the
                    // start.
                    if (i != 0) marginStart = indicatorSpacing
                }
                layoutParams = params
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = "Step ${i + 1} of $indicatorCount"
            }
            indicatorViews.add(view)
            addView(view)
        }

        if (indicatorViews.isNotEmpty()) {
            refreshIndicators()
        }
    }

    fun refreshIndicators() {
        // View changes must happen on the main thread, so calls from any other thread are
        // re-posted to it and return at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post { refreshIndicators() }
            return
        }

        // Indexes below step are active: with step 2 and four views, views 0 and 1 are filled and
        // views 2 and 3 stay empty.
        val safeActiveIndex = step.coerceIn(DEFAULT_INDEX, indicatorViews.size)
        indicatorViews.forEachIndexed { index, imageView ->
            val isActive = index < safeActiveIndex

            // Cancels any earlier load into this view so a late image cannot overwrite the new
            // state.
            Glide.with(context.applicationContext).clear(imageView)
            val imageUrl = if (isActive) activeImageUrl else inactiveImageUrl

            // Görseli olmayan göstergeler yarı boyutta çizilir
            val targetSize = if (imageUrl != null) indicatorSize else indicatorSize / 2
            imageView.layoutParams = imageView.layoutParams.apply {
                width = targetSize
                height = targetSize
            }

            if (imageView is ShapeableImageView) {
                try {
                    // A corner size of half the side turns the square view into a circle,
                    // whichever size was chosen above.
                    imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
                        .setAllCornerSizes(targetSize / 2f)
                        .build()
                } catch (_: Exception) {
                }
            }

            val color = if (isActive) filledColor else emptyColor
            if (imageUrl != null) {
                Glide.with(context.applicationContext)
                    .load(imageUrl)
                    .placeholder(ColorDrawable(color))
                    .into(imageView)
                // The placeholder and loaded image carry the look, so a color background left by
                // the no-URL branch is removed.
                imageView.background = null
            } else {
                imageView.setImageDrawable(null)
                imageView.background = ColorDrawable(color)
            }
        }
    }

    // 7. Adım değerini güncelle ve görünümü yenile
    fun setStep(newStep: Int) {
        // Step may equal indicatorCount, which marks every view active, and an unchanged step
        // skips the refresh.
        val safeStep = newStep.coerceIn(DEFAULT_INDEX, indicatorCount)
        if (step != safeStep) {
            step = safeStep
            try {
                refreshIndicators()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
