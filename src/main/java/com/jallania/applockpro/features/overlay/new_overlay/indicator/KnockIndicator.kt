/*
 * Shows a row of knock-pattern dots whose images come either from file paths loaded with Glide or
 * from drawable resources, picked by each sequence value modulo the list size. In setup mode it
 * keeps a fixed set of eight slots, filling the first ones from the sequence and fading the rest
 * as placeholders. Otherwise it builds one dot per sequence entry, or a single invisible dot when
 * the sequence is empty. The setupMode flag, sequence and indicatorViews are shared by every
 * method, and initIndicator sets images, mode and sequence in that order.
 */
package com.jallania.applockpro.features.overlay.new_overlay.indicator

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.jallania.applockpro.R
import timber.log.Timber

class KnockIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, isSetupMode: Boolean? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    private val indicatorCount = 8
    private var sequence: List<Int> = emptyList()
    /**
     * Starts false whatever the constructor argument is, since that argument only selects the
     * larger size resources below, so the setupInitialIndicators call in init always returns
     * early.
     */
    private var setupMode = false
    private val indicatorViews = mutableListOf<ImageView>()

    private val dotSize = if (isSetupMode == true) dpToPx(context.resources.getInteger(R.integer.layout_dp_32))
    else dpToPx(context.resources.getInteger(R.integer.layout_dp_24))
    private val dotSpacing = if (isSetupMode == true) dpToPx(context.resources.getInteger(R.integer.layout_dp_16))
    else dpToPx(context.resources.getInteger(R.integer.layout_dp_8))

    /**
     * Default images used when no image paths are set: a sequence value v maps to drawables[v %
     * 4], so 5 picks the second entry.
     */
    private var drawables = listOf(
        R.drawable.finger_sc2,
        R.drawable.sign_finger_md,
        R.drawable.finger_sc3,
        R.drawable.finger_sc1
    )
    private var imagePaths: List<String> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        val logger = Timber.Forest
        // Timber's tag applies only to the next log call, so it is set right before each message.
        logger.tag("KnockIndicator")
        logger.d("KnockIndicator created")
        setupInitialIndicators()
    }

    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
        ).toInt()
    }

    fun createIndicatorView(): ImageView {
        return ImageView(context).apply {
            layoutParams = LayoutParams(dotSize, dotSize).apply {
                // Half the spacing on each side gives a full spacing between neighbours and a half
                // spacing at both ends.
                marginStart = dotSpacing / 2
                marginEnd = dotSpacing / 2
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

    fun setupInitialIndicators() {
        if (!setupMode) {
            val logger = Timber.Forest
            logger.tag("KnockIndicator")
            logger.d("setupInitialIndicators: Not in setup mode, skipping")
            return
        }
        val logger = Timber.Forest
        logger.tag("KnockIndicator")
        logger.d("setupInitialIndicators: Creating $indicatorCount indicators")
        indicatorViews.clear()
        removeAllViews()
        for (i in 0 until indicatorCount) {
            val indicator = createIndicatorView()
            indicatorViews.add(indicator)
            addView(indicator)
        }
        updateIndicatorImages()
        val completedLogger = Timber.Forest
        completedLogger.tag("KnockIndicator")
        completedLogger.d("setupInitialIndicators: Completed")
    }

    fun updateIndicatorImages() {
        // Restyles only the eight setup slots, and does nothing outside setup mode or before those
        // slots exist.
        if (!setupMode || indicatorViews.size != indicatorCount) return
        indicatorViews.forEachIndexed { index, indicatorView ->
            if (index < sequence.size) {
                // Prioritize imagePaths if available, fallback to drawables
                if (imagePaths.isNotEmpty()) {
                    val imageIndex = sequence[index] % imagePaths.size
                    val imagePath = imagePaths[imageIndex]
                    Glide.with(context).load(imagePath).into(indicatorView)
                    indicatorView.alpha = 1.0f
                } else {
                    indicatorView.setImageResource(drawables[sequence[index] % drawables.size])
                    indicatorView.alpha = 1.0f
                }
            } else {
                indicatorView.setImageResource(R.drawable.shape_setup_bg) // Default placeholder
                indicatorView.alpha = 0.3f // Faded for unused indicators
            }
        }
    }

    fun setSequence(newSequence: List<Int>) {
        sequence = newSequence
        // Outside setup mode the row is rebuilt from scratch with one dot per sequence entry, so
        // its width follows the sequence length.
        if (!setupMode) {
            indicatorViews.clear()
            removeAllViews()
            if (newSequence.isEmpty()) {
                // An invisible dot keeps the row's height when there is nothing to show.
                addHiddenIndicator()
            } else {
                newSequence.forEach { drawableIndex ->
                    val dot = createIndicatorView()
                    if (imagePaths.isNotEmpty()) {
                        val imageIndex = drawableIndex % imagePaths.size
                        val imagePath = imagePaths[imageIndex]
                        Glide.with(context).load(imagePath).into(dot)
                    } else if (drawables.isNotEmpty()) {
                        dot.setImageResource(drawables[drawableIndex % drawables.size])
                    } else {
                        dot.setImageResource(R.drawable.shape_setup_bg)
                    }
                    indicatorViews.add(dot)
                    addView(dot)
                }
            }
        } else {
            updateIndicatorImages()
        }
    }

    /**
     * Null or empty input is ignored; otherwise the two image sources are exclusive, and whichever
     * setter runs last decides the source.
     */
    private fun setIndicatorDrawables(newDrawables: List<Int>?) {
        if (!newDrawables.isNullOrEmpty()) {
            drawables = newDrawables
            imagePaths = emptyList() // Reset imagePaths if drawables are set
        }
    }

    private fun setIndicatorImagePaths(newImagePaths: List<String>?) {
        if (!newImagePaths.isNullOrEmpty()) {
            imagePaths = newImagePaths
            drawables = emptyList() // Reset drawables if imagePaths are set
        }
    }

    fun setSetupMode(isSetupMode: Boolean) {
        setupMode = isSetupMode
        // Turning setup mode on builds the eight slots, while turning it off leaves only the
        // hidden dot until setSequence adds dots.
        if (isSetupMode) {
            setupInitialIndicators()
        } else {
            indicatorViews.clear()
            removeAllViews()
            addHiddenIndicator()
        }
    }

    fun clearIndicators() {
        val logger = Timber.Forest
        logger.tag("KnockIndicator")
        logger.d("Clearing indicator, isSetupMode=$setupMode")
        sequence = emptyList()
        if (setupMode) {
            updateIndicatorImages()
        } else {
            indicatorViews.clear()
            removeAllViews()
            addHiddenIndicator()
        }
    }

    fun setStep(step: Int) {
        setSequence(emptyList()) // Doesn't set step dots, clears sequence
    }

    fun addHiddenIndicator() {
        val dot = ImageView(context).apply {
            layoutParams = LayoutParams(dotSize, dotSize)
            alpha = 0f
        }
        // The hidden dot is added only as a child view and not to indicatorViews, so only a later
        // removeAllViews takes it away.
        addView(dot)
    }

    companion object {
        /**
         * Order matters: setIndicatorDrawables(null) changes nothing, non-empty image paths
         * replace the drawables, setSetupMode then builds the layout and the empty sequence resets
         * it, and the posted clearIndicators runs again later on the main thread after already
         * queued messages.
         */
        fun initIndicator(indicator: KnockIndicator, fingerprints: List<String>? = null, isSetupMode: Boolean) {
            val logger = Timber.Forest
            logger.tag("KnockIndicator")
            logger.d("initIndicator called with setupMode=$isSetupMode")
            indicator.apply {
                setIndicatorDrawables(null)
                setIndicatorImagePaths(fingerprints)
                setSetupMode(isSetupMode)
                setSequence(emptyList())
                post {
                    indicator.clearIndicators()
                }
            }
        }
    }
}
