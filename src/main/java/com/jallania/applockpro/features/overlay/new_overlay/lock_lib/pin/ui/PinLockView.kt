/*
 * Draws a 4-by-3 PIN keypad and records the digits tapped on it. configure sets the listener, the
 * PIN length and per-button image URLs. Images come from DrawableCache, from Glide, or, when no
 * URLs are given, from the bundled resources, and onDraw falls back to the resource drawables for
 * any cell still empty. onSizeChanged lays the grid out into buttonBounds, which onDraw reads and
 * whose geometry onTouchEvent uses, so a touch hits the cell that was drawn. Touches edit
 * pinState.extra and report through pinState.data, and most visual changes go through
 * scheduleRedraw, which folds repeated requests into one posted invalidate.
 */
package com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jallania.applockpro.R
import app.image.ButtonImagePaths
import app.image.PinBounds
import app.lock.DrawableCache
import models.BiometricStatusPair
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.model.PinEntryState

class PinLockView : View {

    /**
     * Digits are joined with no separator, so entries 1, 2, 3 give "123".
     */
    val enteredPin: String
        get() = pinState.extra.joinToString("")

    /**
     * Only seeds pinState's starting size; after that the entry limit is pinState.size.
     */
    private var pinLength = 4
    /**
     * The listener gets whether the entry is complete plus the count; it reads the digits from
     * enteredPin. Its size starts at the default of 4 until setPinCount resizes it.
     */
    internal val pinState = PinEntryState<String>(pinLength) { complete: Boolean, enteredCount: Int ->
        pinClickListener?.invoke(complete, enteredCount)
    }
    /**
     * Set by configure and null until then, so callbacks before configure reach no listener;
     * onTouchEvent ignores the result.
     */
    internal var pinClickListener: ((complete: Boolean, enteredCount: Int) -> Any?)? = null
    /**
     * Side of one square cell in pixels, set in onSizeChanged and reused by onTouchEvent to map
     * touches; 0 before the first layout.
     */
    private var buttonSize = 0f
    private var gridOffsetX = 0f
    /**
     * Cell under the finger, set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; onDraw
     * uses it to pick the pressed image or dim the cell.
     */
    private var selectedIndex: Int? = null
    /**
     * Set when a redraw is posted and cleared inside the posted runnable, so calls made before it
     * runs add no further posts.
     */
    @Volatile
    internal var invalidatePending = false
    /**
     * Gate for onDraw and onTouchEvent; false until setButtonImagePaths runs and never reset, and
     * it does not wait for Glide loads to finish.
     */
    private var imagesReady = false
    private var buttonImagePaths: List<ButtonImagePaths?> = emptyList()
    internal var enabled = true
    /**
     * One normal/pressed pair per keypad cell, indexed like buttonLabels; all nulls until
     * setButtonImagePaths fills them.
     */
    private val buttonDrawables: MutableList<BiometricStatusPair<Drawable?, Drawable?>> = ArrayList<BiometricStatusPair<Drawable?, Drawable?>>(12).apply {
        repeat(12) { this.add(BiometricStatusPair<Drawable?, Drawable?>(null, null)) }
    }

    /**
     * Resource drawables per cell, built on first use and shared through DrawableCache under
     * default_<index>, the same keys the empty-paths branch of setButtonImagePaths uses; index 9
     * stays null as it has no resource.
     */
    private val preparedDrawables = lazy {
        buttonImageResIds.mapIndexed { index: Int, resId: Int? ->
            resId?.let {
                DrawableCache.getCachedDrawable("default_$index") ?:
                context.getDrawable(it)?.mutate()?.also {
                    DrawableCache.putCachedDrawable("default_$index", it)
                }
            }
        }
    }

    /**
     * Row-major order matching buttonLabels: the tenth cell is blank and the last is delete.
     */
    val buttonImageResIds = listOf(
        R.drawable.ic_num_1,
        R.drawable.ic_num_2,
        R.drawable.ic_num_3,
        R.drawable.ic_num_4,
        R.drawable.ic_num_5,
        R.drawable.ic_num_6,
        R.drawable.ic_num_7,
        R.drawable.ic_num_8,
        R.drawable.ic_num_9,
        null,
        R.drawable.ic_num_0,
        R.drawable.ic_num_delete
    )

    private val buttonLabels = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "DEL")
    private val rows = 4
    private val columns = 3
    /**
     * Cell rectangles in row-major order, filled in onSizeChanged; onDraw skips cells whose bounds
     * are still null.
     */
    private val buttonBounds = Array<PinBounds?>(rows * columns) { null }

    /**
     * Read as raw integers from resources and used directly as pixel values; zero in preview mode.
     */
    private val horizontalSpacing: Int
    private val verticalSpacing: Int
    private val padding: Int

    /**
     * Two-argument form used for inflation from layout XML; it passes no preview flag, so resource
     * spacing applies.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, null)
    constructor(context: Context, attributeSet: AttributeSet?, isPreview: Boolean? = null) : super(context, attributeSet, 0) {
        horizontalSpacing = if (isPreview == true) 0 else context.resources.getInteger(R.integer.pin_horizontal_spacing)
        verticalSpacing = if (isPreview == true) 0 else context.resources.getInteger(R.integer.pin_vertical_spacing)
        padding = if (isPreview == true) 0 else context.resources.getInteger(R.integer.pin_padding)
    }

    /**
     * Resets every cell to an empty pair first, so images from an earlier call do not linger. With
     * no paths it fills cells from the resources and returns. Otherwise each non-null URL is taken
     * from DrawableCache at once or loaded with Glide. A Glide result is dropped if
     * buttonImagePaths has since been replaced by another list, compared by identity, so a slow
     * load from an older configure cannot overwrite a newer image. Normal and pressed images are
     * written separately, each keeping the other half of the pair.
     */
    private fun setButtonImagePaths(paths: List<ButtonImagePaths?>) {
        buttonDrawables.clear()
        repeat(buttonLabels.size) { buttonDrawables.add(BiometricStatusPair<Drawable?, Drawable?>(null, null)) }
        buttonImagePaths = paths

        if (paths.isEmpty()) {
            buttonDrawables.clear()
            // Rebuilds the list from scratch so index i stays aligned with buttonImageResIds; the
            // null resource gets an empty pair.
            buttonImageResIds.forEachIndexed { index, resId: Int? ->
                resId?.let {
                    val cachedDrawable = DrawableCache.getCachedDrawable("default_$index") ?:
                    context.getDrawable(it)?.mutate()?.also {
                        DrawableCache.putCachedDrawable("default_$index", it)
                    }
                    // Same drawable for both states; since paths is empty, onDraw still dims it to
                    // alpha 128 while pressed.
                    buttonDrawables.add(BiometricStatusPair<Drawable?, Drawable?>(cachedDrawable, cachedDrawable))
                } ?: buttonDrawables.add(BiometricStatusPair<Drawable?, Drawable?>(null, null))
            }
            imagesReady = true
            scheduleRedraw()
            imagesReady = true
            return
        }

        paths.forEachIndexed { index, imagePaths: ButtonImagePaths? ->
            val normalUrl = imagePaths?.normalUrl
            val pressedUrl = imagePaths?.pressedUrl

            if (normalUrl != null) {
                DrawableCache.getCachedDrawable(normalUrl)?.let { drawable ->
                    ensureButtonSlot(index)
                    buttonDrawables[index] = BiometricStatusPair(drawable, buttonDrawables[index].pressedDrawable)
                    scheduleRedraw()
                } ?: loadButtonImage(normalUrl) { drawable: Drawable ->
                    if (buttonImagePaths !== paths) return@loadButtonImage
                    ensureButtonSlot(index)
                    buttonDrawables[index] = BiometricStatusPair(drawable, buttonDrawables[index].pressedDrawable)
                    scheduleRedraw()
                }
            }
            if (pressedUrl != null) {
                DrawableCache.getCachedDrawable(pressedUrl)?.let { drawable ->
                    ensureButtonSlot(index)
                    buttonDrawables[index] = BiometricStatusPair(buttonDrawables[index].normalDrawable, drawable)
                    scheduleRedraw()
                } ?: loadButtonImage(pressedUrl) { drawable: Drawable ->
                    if (buttonImagePaths !== paths) return@loadButtonImage
                    ensureButtonSlot(index)
                    buttonDrawables[index] = BiometricStatusPair(buttonDrawables[index].normalDrawable, drawable)
                    scheduleRedraw()
                }
            }
        }
        imagesReady = true
    }

    /**
     * Changing the size drops any digits entered so far; setting the same size keeps them.
     */
    private fun setPinCount(count: Int) {
        pinLength = count
        if (pinState.size != count) {
            pinState.size = count
            pinState.extra.clear()
        }
        invalidate()
        requestLayout()
    }

    fun clearEnteredPin() {
        pinState.extra.clear()
        scheduleRedraw()
    }

    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * Pads with empty pairs so a path list longer than 12 can be indexed without an out-of-bounds
     * error; onDraw only reads the first 12.
     */
    fun ensureButtonSlot(index: Int) {
        while (buttonDrawables.size <= index) {
            buttonDrawables.add(BiometricStatusPair<Drawable?, Drawable?>(null, null))
        }
    }

    /**
     * Answers synchronously from DrawableCache when possible; otherwise onLoaded runs later, when
     * Glide delivers the image, after it is mutated and cached under its URL. onLoaded is not
     * called on a failed load.
     */
    fun loadButtonImage(url: String, onLoaded: (Drawable) -> Unit) {
        DrawableCache.getCachedDrawable(url)?.let { drawable ->
            onLoaded(drawable)
            return
        }

        // Uses the application context, so the request is not tied to this view's lifecycle.
        Glide.with(context.applicationContext)
            .load(url)
            .into(
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val drawable = resource.mutate()
                        DrawableCache.putCachedDrawable(url, drawable)
                        onLoaded(drawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                }
            )
    }

    /**
     * Many calls before the posted runnable runs produce one invalidate and one requestLayout.
     */
    fun scheduleRedraw() {
        if (invalidatePending) return
        invalidatePending = true
        post {
            invalidatePending = false
            invalidate()
            requestLayout()
        }
    }

    /**
     * Order matters: the listener is set before setPinCount, and setButtonImagePaths runs last
     * because it sets imagesReady, which turns on drawing and touch handling.
     */
    fun configure(
        pinLength: Int,
        pinClickListener: (complete: Boolean, enteredCount: Int) -> Any?,
        buttonImages: List<ButtonImagePaths?>
    ) {
        this.pinClickListener = pinClickListener
        setPinCount(pinLength)
        setButtonImagePaths(buttonImages)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!imagesReady) return

        for (i in 0 until rows * columns) {
            if (i >= buttonLabels.size) continue
            val drawables = buttonDrawables.getOrElse(i) { BiometricStatusPair<Drawable?, Drawable?>(null, null) }
            var normalDrawable = drawables.normalDrawable
            val pressedDrawable = drawables.pressedDrawable
            val fallbackDrawable = preparedDrawables.value.getOrNull(i)
            val selected = selectedIndex
            // A selected cell prefers its pressed image; otherwise, as for unselected cells, the
            // normal image and then the resource fallback.
            var drawable = when {
                selected == i && pressedDrawable != null -> pressedDrawable
                selected == i -> normalDrawable ?: fallbackDrawable
                else -> normalDrawable ?: fallbackDrawable
            }

            if (drawable == null) continue
            // A bitmap that is missing or recycled cannot be drawn, so the resource image replaces
            // it, or the cell is skipped when there is none.
            if (drawable is BitmapDrawable && (drawable.bitmap == null || drawable.bitmap.isRecycled)) {
                drawable = fallbackDrawable ?: continue
            }

            // Dim the pressed button when it has no pressed image
            val isPressed = selected == i
            // Goes by the configured URL, not by whether the pressed image has loaded, so a cell
            // whose pressed image is still loading is drawn undimmed while pressed.
            val isPressedImageAvailable = buttonImagePaths.getOrNull(i)?.pressedUrl != null
            drawable.alpha = if (isPressed && !isPressedImageAvailable) 128 else 255

            // Each drawable is inset by padding on all four sides inside its cell.
            buttonBounds[i]?.let { bounds ->
                drawable.setBounds(
                    (bounds.left + padding).toInt(),
                    (bounds.top + padding).toInt(),
                    (bounds.right - padding).toInt(),
                    (bounds.bottom - padding).toInt()
                )
                drawable.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = dpToPx(200)
        val desiredHeight = dpToPx(300)
        val maxWidth = dpToPx(400)
        val maxHeight = dpToPx(500)

        var width = maxWidth  // Default to maxWidth
        var height = maxHeight  // Default to maxHeight

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST stays between the desired and the max size, EXACTLY takes the given size
        when (widthMode) {
            // At density 2 (desired 400px, max 800px): a limit of 300px gives 400px, one of 600px
            // gives 600px, and one of 1000px gives 800px.
            MeasureSpec.AT_MOST -> width = minOf(if (widthSize < desiredWidth) desiredWidth else widthSize, maxWidth)
            MeasureSpec.EXACTLY -> width = widthSize
            MeasureSpec.UNSPECIFIED -> width = maxWidth  // 👈 Allow maxWidth by default
        }

        when (heightMode) {
            MeasureSpec.AT_MOST -> height = minOf(if (heightSize < desiredHeight) desiredHeight else heightSize, maxHeight)
            MeasureSpec.EXACTLY -> height = heightSize
            MeasureSpec.UNSPECIFIED -> height = maxHeight  // 👈 Allow maxHeight by default
        }

        setMeasuredDimension(width, height)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val availableWidth = w.toFloat()
        val availableHeight = h.toFloat()

        // Compute buttonSize using vertical constraints as well
        val totalHorizontalSpacing = (columns + 1) * horizontalSpacing
        val totalVerticalSpacing = (rows - 1) * verticalSpacing
        // Square cells sized by the tighter axis. Example with w=600, h=900 and both spacings 10:
        // (600-40)/3≈186.7 and (900-30)/4=217.5, so cells are about 186.7px.
        buttonSize = minOf(
            (availableWidth - totalHorizontalSpacing) / columns,
            (availableHeight - totalVerticalSpacing) / rows
        )

        // Center the buttons horizontally
        gridOffsetX = (availableWidth - (buttonSize * columns + (columns - 1) * horizontalSpacing)) / 2

        // Compute bounds for each button
        for (row in 0 until rows) {
            for (col in 0 until columns) {
                // Continuing the example, a row is 3*186.7+2*10=580px wide, so gridOffsetX is 10
                // and the columns start at 10, 206.7 and 403.3.
                val left = gridOffsetX + col * (buttonSize + horizontalSpacing)
                // Rows start at the top edge with no vertical offset, so any extra height stays
                // below the grid.
                val top = row * (buttonSize + verticalSpacing)

                buttonBounds[row * columns + col] = PinBounds(left, top, left + buttonSize, top + buttonSize)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on ACTION_DOWN means this view gets no further events for that gesture.
        if (!enabled || !imagesReady) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                val adjustedX = x - gridOffsetX
                if (adjustedX < 0) return true  // Ignore clicks before grid start

                // Convert touch coordinates to grid indexes
                val col = (adjustedX / (buttonSize + horizontalSpacing)).toInt()
                // A touch in a spacing gap counts as the cell to its left or above: with cells of
                // 186.7 and spacing 10, adjustedX 190 gives 190/196.7, truncated to column 0.
                val row = (y / (buttonSize + verticalSpacing)).toInt()

                // Touches right of or below the grid fail this check and fall through to return
                // true without changing the PIN.
                if (col in 0 until columns && row in 0 until rows) {
                    val index = row * columns + col

                    if (index < buttonLabels.size) {
                        // Set before the label is checked, so the blank cell also becomes
                        // selected, though it has no image and changes no digits.
                        selectedIndex = index
                        val clickedChar = buttonLabels[index]


                        val isClearButton = clickedChar == "DEL"
                        val pinState = pinState
                        val entered = pinState.extra
                        val onChange = pinState.data


                        when {
                            // Delete on an empty entry matches no branch and changes nothing.
                            isClearButton && entered.isNotEmpty() -> {
                                // Backspace
                                entered.removeAt(entered.lastIndex)
                                onChange(false, entered.size)
                            }

                            clickedChar != "DEL" && clickedChar.isNotEmpty() && entered.size < pinState.size -> {
                                // Add a digit before reaching max limit
                                entered.add(clickedChar)
                                onChange(entered.size == pinState.size, entered.size)
                            }

                            // Once full, the next digit starts a fresh entry, which reports
                            // complete only when the PIN length is 1. Example with length 4 and
                            // entry 1234: tapping 5 leaves 5 and reports (false, 1).
                            clickedChar != "DEL" && clickedChar.isNotEmpty() && entered.size == pinState.size -> {
                                // Max limit reached → Reset and keep only the last input
                                entered.clear()
                                entered.add(clickedChar)
                                onChange(entered.size == pinState.size, entered.size)
                            }
                        }

                        scheduleRedraw()
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectedIndex = null
                scheduleRedraw()
            }
        }

        return true
    }

    /**
     * A null colour skips tinting but still schedules a redraw. Tints both halves of every cell
     * and the resource fallbacks; an image that arrives from Glide after this call is placed
     * without a tint here.
     */
    fun setColor(textColor: Int?) {
        if (textColor != null) {
            for (i in 0 until buttonDrawables.size) {
                val drawables = buttonDrawables[i]
                drawables.normalDrawable?.mutate()?.setTint(textColor)
                drawables.pressedDrawable?.mutate()?.setTint(textColor)
            }
            for (drawable in preparedDrawables.value) {
                drawable?.mutate()?.setTint(textColor)
            }
        }
        scheduleRedraw()
    }

    /**
     * Only affects touch handling; drawing continues while disabled.
     */
    fun setEnableStatus(isEnabled: Boolean) {
        enabled = isEnabled
    }
}
