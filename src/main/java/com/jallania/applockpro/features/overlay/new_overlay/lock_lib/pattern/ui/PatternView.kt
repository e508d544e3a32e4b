package com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toColorInt
import com.bumptech.glide.Glide
import com.jallania.applockpro.R
import java.io.File
import pattern.render.PatternDrawableSetter
import pattern.PatternDrawableTarget
import pattern.render.PointData
import render.PatternState

/**
 * A custom view that displays a pattern lock interface.
 * Supports drawing patterns connected points and provides callbacks
 * when the pattern is completed or invalid.
 */
class PatternView(
    context: Context,
    attrs: AttributeSet?,
    isThemeActive: Boolean?,
) : View(context, attrs) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, null)

    // **[State Management]**
    private var state: PatternState? = null // Holds state and logic for pattern drawing.
    private val dots = mutableListOf<PointData>() // List of grid points for pattern input.
    private var dotRadius = 0f // Radius of individual dots (calculated dynamically).
    private var touchX = 0f // Current X-coordinate of the touch event.
    private var touchY = 0f // Current Y-coordinate of the touch event.

    // **[Drawable and Paint Objects]**
    var selectedDotDrawable: Drawable? = null // Drawable for selected dots.
    var unselectedDotDrawable: Drawable? = null // Drawable for unselected dots.
    private val selectedDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    } // Default paint style for selected dots if no Drawable is provided.
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.dimens_2_dp)
    } // Paint object for drawing pattern lines.

    // **[Configuration Properties]**
    private val gridCount = 3 // Number of dots per row/column in the grid.
    /**
     * The ratio is 0.3 normally, or 0.1875 when the theme is active, which spreads the dots wider.
     */
    private val gridPaddingRatio by lazy { val size = 0.3f; if (isThemeActive == true) size / 1.6f else size } // Padding around the grid as a ratio of the view size.
    /**
     * The ratio is 0.04 normally, or 0.12 when the theme is active.
     */
    private val dotRadiusRatio by lazy { val size = 0.04f; if (isThemeActive == true) size * 3 else size } // Dot radius as a ratio of the view size.
    internal var ready = false // Indicates if the view has been configured and is ready to draw.
    private var lastCount = 0 // Tracks the number of points added in the pattern.
    private var lineHidden = true

    // **[Callbacks]**
    private var onComplete: ((String) -> Unit)? = null // Called when a pattern is completed.
    private var onTooShort: (() -> Unit)? = null // Called when a pattern is too short.
    private var onPointAdded: (() -> Unit)? = null // Called whenever a point is added to the pattern.

    init {
        isClickable = true // Allow the view to handle touch events.
    }

    /**
     * Configure the view with custom attributes and callbacks.
     */
    fun configure(
        selectedDrawable: String?,
        unselectedDrawable: String?,
        selectedColor: Int?,
        lineColor: Int?,
        lineHexColor: String?,
        lineVisibility: Boolean,
        onComplete: ((String) -> Unit)?,
        onTooShort: (() -> Unit)?,
        onPointAdded: (() -> Unit)?,
    ) {
        // Set up drawables, colors, and visibility for dots and lines.
        setSelectedItemsIconFromPath(selectedDrawable)
        setUnSelectedItemsIconFromPath(unselectedDrawable)
        setLineColor(lineColor)
        // This runs after setLineColor, so a valid hex string overrides lineColor.
        setLineColorHex(lineHexColor)
        setSelectedDotColor(selectedColor)
        setLineVisibility(lineVisibility)

        // Assign callbacks for user interactions.
        this.onComplete = onComplete
        this.onTooShort = onTooShort
        this.onPointAdded = onPointAdded

        invalidate() // Redraw the view to reflect the new configuration.
    }

    fun clear() {
        state?.points?.clear()
        invalidate()
    }

    fun getEnteredPattern(): String =
        state?.points?.joinToString(separator = "") { it.index.toString() } ?: ""

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas) // Allow the parent class to handle default drawing behavior.
        if (!ready) return // Skip drawing if the view is not ready.

        state?.let { s ->
            val points = s.points

            if (lineHidden) {
                for (j in 0 until points.size - 1) {
                    val start = points[j].position
                    val end = points[j + 1].position
                    canvas.drawLine(start.x, start.y, end.x, end.y, linePaint)
                }
                // The line to the finger is drawn only while a gesture is in progress and at least
                // one dot is selected.
                if (s.drawing && points.isNotEmpty()) {
                    val last = points.last().position
                    val current = PointF(touchX, touchY)
                    canvas.drawLine(last.x, last.y, current.x, current.y, linePaint)
                }
            }

            for (dot in dots) {
                state?.let { currentState ->
                    val scaledRadius = dotRadius * dot.scale
                    val isSelected = currentState.points.contains(dot)

                    val drawable =
                        if (isSelected) selectedDotDrawable else unselectedDotDrawable

                    val point = dot.position
                    if (drawable != null) {

                        // Update and draw the drawable
                        drawable.setBounds(
                            (point.x - scaledRadius).toInt(),
                            (point.y - scaledRadius).toInt(),
                            (point.x + scaledRadius).toInt(),
                            (point.y + scaledRadius).toInt()
                        )
                        drawable.draw(canvas)
                    } else {
                        canvas.drawCircle(point.x, point.y, scaledRadius, selectedDotPaint)
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // For example, 1080x1500 becomes 1080x1080, so the 3x3 grid keeps equal spacing on both
        // axes.
        val size = minOf(width, height) // Ensure the view is square by using the smaller dimension.
        setMeasuredDimension(size, size) // Set the measured dimensions.
    }

    /**
     * Rebuilds the grid and replaces state, so any points entered before a resize are lost.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Calculate the radius of the dots based on the view size.
        dotRadius = minOf(w, h) * dotRadiusRatio
        dots.clear() // Clear existing dots before recalculating.

        // Example for a 900 px side: padding 270, spacing (900 - 540) / 2 = 180, dots at 270, 450
        // and 630, and radius 36. With the theme active: padding 168.75, spacing 281.25 and radius
        // 108.
        val size = minOf(width, height).toFloat()
        val padding = size * gridPaddingRatio
        val spacing = (size - 2 * padding) / (gridCount - 1)

        // Generate grid points with equal spacing.
        for (row in 0 until gridCount) {
            for (col in 0 until gridCount) {
                val pointX = padding + col * spacing
                val pointY = padding + row * spacing
                dots.add(
                    PointData(
                        index = row * gridCount + col, position = PointF(pointX, pointY),
                        row = row,
                        col = col
                    )
                )
            }
        }

        // Initialize the pattern state with the configured points and properties.
        state = PatternState(dots, dotRadius)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are refused until ready is set, so no pattern can be entered before
        // configuration.
        if (!ready) return false // Ignore touches if the view is not ready.

        touchX = event.x // Update the touch X-coordinate.
        touchY = event.y // Update the touch Y-coordinate.

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new touch starts a fresh pattern, discarding any pattern still shown from
                // before.
                state?.points?.clear()
                state?.drawing = true
                state?.handleTouch(
                    touchX,
                    touchY,
                    ::animateSelection
                ) // Start a new pattern.
                lastCount = state?.points?.size ?: 0
                invalidate()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                state?.let { s ->
                    s.handleTouch(touchX, touchY, ::animateSelection)
                    val points = s.points
                    // This fires at most once per move event, even if one move selected several
                    // dots.
                    if (points.size > lastCount) onPointAdded?.invoke()
                    lastCount = points.size
                    invalidate() // Redraw the view as the pattern updates.
                }
                return true
            }

            // A cancelled gesture is handled like a release, so it can still report a complete
            // pattern.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                state?.let { s ->
                    s.drawing = false // Stop pattern drawing.
                    val points = s.points
                    // At least 4 points are needed. Shorter input is discarded here, while a
                    // complete pattern stays on screen until the next touch-down or clear().
                    if (points.size >= 4) {
                        // Notify completion if the pattern is long enough.
                        onComplete?.invoke(
                            points.joinToString(
                                separator = ""
                            ) { it.index.toString() })
                    } else {
                        // Notify if the pattern is too short.
                        onTooShort?.invoke()
                        points.clear()
                    }
                    lastCount = 0
                    invalidate() // Redraw the view after completing the pattern.
                }
                return true
            }

            else -> return super.onTouchEvent(event) // Delegate unhandled events to the parent class.
        }
    }

    /**
     * Animate a dot to scale up and then back down.
     *
     * @param dot The dot to animate.
     */
    private fun animateSelection(dot: PointData) {
        // Over 300 ms the dot grows to double size and returns. Each frame redraws the whole view.
        ValueAnimator.ofFloat(1f, 2f, 1f).apply {
            duration = 300L
            addUpdateListener {
                dot.scale = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    fun setLineVisibility(isVisible: Boolean) {
        lineHidden = isVisible.not()
        invalidate() // Redraw the view.
    }

    private fun setLineColor(color: Int?) {
        if (color == null) return
        linePaint.color = color
        invalidate() // Redraw the view.
    }

    private fun setLineColorHex(hex: String?) {
        if (hex == null) return
        try {
            this.setLineColor(hex.toColorInt())
        } catch (e: IllegalArgumentException) {
            // On an unparseable string the previous line colour is kept.
            e.printStackTrace() // Handle invalid color string.
        }
    }

    private fun setSelectedDotColor(color: Int?) {
        if (color == null) return
        selectedDotPaint.color = color
        invalidate() // Redraw the view.
    }

    private fun setSelectedItemsIconFromPath(path: String?) {
        // When a path is given, ready is left unchanged here.
        if (path == null) {
            // No icon to load, so the view can be drawn right away.
            ready = true
            return
        }
        Glide.with(this)
            .load(File(path))
            .into(PatternDrawableTarget(PatternDrawableSetter(this, 1)))
    }

    private fun setSelectedItemsIconDrawable(drawable: Drawable?) {
        selectedDotDrawable = drawable
        invalidate() // Redraw the view.
    }

    private fun setUnSelectedItemsIconFromPath(path: String?) {
        if (path == null) {
            // No icon to load, so the view can be drawn right away.
            ready = true
            return
        }
        Glide.with(this)
            .load(File(path))
            .into(PatternDrawableTarget(PatternDrawableSetter(this, 0)))
    }

    private fun setUnSelectedItemsIconDrawable(drawable: Drawable?) {
        unselectedDotDrawable = drawable
        invalidate() // Redraw the view.
    }
}
