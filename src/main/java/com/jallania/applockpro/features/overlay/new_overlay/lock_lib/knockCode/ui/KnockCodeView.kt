/*
 * Shows a square 2x2 grid of tappable image cells for entering a knock code, and keeps taps and
 * callbacks in a shared KnockState. initView sets the images, tint, password size, callbacks and
 * setup mode, then sets shouldDraw. setupGrid builds the cells only when shouldDraw is true and
 * the view has a nonzero size; otherwise it leaves gridReady false, and onMeasure posts another
 * SetupGridTask once a size is known. clear and onDetachedFromWindow cancel the jobs and scopes
 * tied to the view.
 */
package com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import callbacks.KnockClickListener
import callbacks.LayoutChangeListener
import com.bumptech.glide.Glide
import com.jallania.applockpro.R
import app.imageload.EmptyImageSource
import app.imageload.ImageSource
import app.imageload.PathImageSource
import imageload.SetupGridTask
import knock.KnockState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import timber.log.Timber

class KnockCodeView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Cells per side, so the grid has 2 * 2 = 4 cells, and cell index i takes items[i].
     */
    private val gridDimension = 2
    private val imageViews = mutableListOf<ImageView>()
    /**
     * Placeholder images used until initView receives four non-empty paths.
     */
    private var items: List<ImageSource> = listOf(
        EmptyImageSource(R.drawable.lp_ic_test_1),
        EmptyImageSource(R.drawable.lp_ic_test_2),
        EmptyImageSource(R.drawable.lp_ic_test_3),
        EmptyImageSource(R.drawable.lp_ic_test_4)
    )
    private var color: Int? = null
    /**
     * Set only after setupGrid adds the container; onMeasure keeps posting setup tasks while it is
     * false.
     */
    private var gridReady = false

    internal val state = KnockState()
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Cancelled and emptied by clear.
     */
    private val pendingJobs = mutableMapOf<Any, Deferred<Any?>>()

    private val layoutListener = LayoutChangeListener(this, 2)

    init {
        addOnLayoutChangeListener(layoutListener)
        post(SetupGridTask(this, 0))
    }
    /**
     * Setting true on a view that already has a size builds the grid at once. Setting false
     * removes nothing here; setupGrid removes the cells the next time it runs.
     */
    private var shouldDraw = false
        set(value) {
            field = value
            if (value && width > 0 && height > 0) {
                setupGrid()
            }
        }

    /**
     * Joins the entries with no separator, so entries 0, 2, 1 give "021".
     */
    fun getLastEnteredPassword(): String =
        state.entered.joinToString("") { it.toString() }

    /**
     * Cleans up internal state.
     */
    fun clear() {
        Timber.tag("KnockCodeView").d("Clearing knock code view")
        state.digitsBuffer.clear()
        state.entered.clear()
        state.job?.cancel()
        pendingJobs.values.forEach { it.cancel() }
        pendingJobs.clear()
    }

    fun initView(
        image1: Pair<String, String>?,
        image2: Pair<String, String>?,
        image3: Pair<String, String>?,
        image4: Pair<String, String>?,
        foregroundColor: Int?,
        passwordSize: Int?,
        onKnockListener: ((Char) -> Unit)?,
        onCompletionListener: ((String) -> Unit)?,
        isSetupMode: Boolean,
    ) {
        Timber.tag("KnockCodeView").d("initView called")

        // All four paths must be non-empty; otherwise the earlier items are kept.
        if (!image1?.first.isNullOrEmpty() &&
            !image2?.first.isNullOrEmpty() &&
            !image3?.first.isNullOrEmpty() &&
            !image4?.first.isNullOrEmpty()
        ) {
            items = listOf(
                PathImageSource(image1!!.first, image1.second),
                PathImageSource(image2!!.first, image2.second),
                PathImageSource(image3!!.first, image3.second),
                PathImageSource(image4!!.first, image4.second)
            )

            // Updates cells that already exist so their images change without a rebuild; this does
            // nothing before the first setupGrid.
            imageViews.forEachIndexed { index, imageView ->
                imageView.applyIcon(items.getOrNull(index))
                color?.let {
                    imageView.imageTintList = ColorStateList.valueOf(it)
                }
            }
        }

        setPasswordSize(passwordSize)
        setOnKnockListener(onKnockListener)
        setOnKnockCodeCompletedListener(onCompletionListener)
        setColor(foregroundColor)
        setSetupMode(isSetupMode)

        // If the view is already sized, the setter runs setupGrid right away, and the posted task
        // below runs after it.
        shouldDraw = true

        if (width > 0 && height > 0) {
            Timber.tag("KnockCodeView").d("View already laid out (${width}x${height}), setting up grid immediately")
            post(SetupGridTask(this, 3))
        } else {
            Timber.tag("KnockCodeView").d("View not yet laid out, waiting for layout")
        }
    }

    fun setupGrid() {
        // Clears any built cells, so nothing shows until shouldDraw becomes true.
        if (!shouldDraw) {
            Timber.tag("KnockCodeView").d("setupGrid: shouldDraw is false, skipping")
            removeAllViews()
            gridReady = false
            return
        }

        // For a 500x400 view, size is 400, each cell is 200 and the container is 400x400,
        // centered.
        val size = minOf(width, height)
        if (size == 0) {
            Timber.tag("KnockCodeView").w("setupGrid: View size is 0 (${width}x${height}), will retry on layout")
            gridReady = false
            return
        }
        Timber.tag("KnockCodeView").d("setupGrid: Setting up grid with size $size (${width}x${height})")

        removeAllViews()
        // Every rebuild drops the old references, so imageViews only ever holds the current four
        // cells.
        imageViews.clear()

        // Integer division: a size of 401 gives cellSize 200 and a 400-pixel container.
        val cellSize = size / gridDimension
        val container = FrameLayout(context).apply {
            layoutParams = LayoutParams(cellSize * gridDimension, cellSize * gridDimension).apply {
                gravity = Gravity.CENTER
            }
        }

        for (i in 0 until gridDimension * gridDimension) {
            val imageView = AppCompatImageView(context).apply {
                layoutParams = LayoutParams(cellSize, cellSize).apply {
                    // Column is i % 2 and row is i / 2, so i = 3 is placed at left 200 and top 200
                    // when cells are 200.
                    leftMargin = (i % gridDimension) * cellSize
                    topMargin = (i / gridDimension) * cellSize
                }
                applyIcon(items.getOrNull(i))
                isClickable = true
                isFocusable = true
                // Each cell's listener gets its own index i, which identifies the tapped cell.
                setOnClickListener(KnockClickListener(this@KnockCodeView, i, 1))
                color?.let { this.imageTintList = ColorStateList.valueOf(it) }
            }
            imageViews.add(imageView)
            container.addView(imageView)
        }

        addView(container)
        gridReady = true
        Timber.tag("KnockCodeView").d("setupGrid: Grid setup completed successfully")
    }

    private fun ImageView.applyIcon(source: ImageSource?) {
        when (val icon = source) {
            is EmptyImageSource -> setImageResource(icon.resId)
            is PathImageSource -> Glide.with(this).load(icon.initPath).into(this)
            // A missing source falls back to the first placeholder image.
            null -> setImageResource(R.drawable.lp_ic_test_1)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(layoutListener)
        scope.cancel()
        state.timerScope.cancel()
        gridReady = false
    }

    // Ensures the view is a perfect square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs become the smaller side, so a 600x900 offer is measured as exactly 600x600.
        val size = minOf(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        val squareSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(squareSpec, squareSpec)

        // Posts the setup task instead of building the grid during measurement.
        if (shouldDraw && !gridReady && size > 0) {
            Timber.tag("KnockCodeView").d("onMeasure: View measured with size $size, setting up grid")
            post(SetupGridTask(this, 1))
        }
    }

    fun setColor(color: Int?) {
        this.color = color
        // A null color keeps the current tint and leaves shouldDraw unchanged.
        if (color != null) {
            shouldDraw = true
        }
    }

    private fun setPasswordSize(passwordSize: Int?) {
        state.apply {
            this.passwordSize = passwordSize
        }
    }

    fun setSetupMode(enabled: Boolean) {
        state.isSetupMode = enabled
        // Leaving setup mode cancels the job held in state.
        if (!enabled) state.job?.cancel()
    }

    private fun setOnKnockListener(callback: ((Char) -> Unit)?) {
        state.onKnock = callback
    }

    private fun setOnKnockCodeCompletedListener(callback: ((String) -> Unit)?) {
        state.onKnockCompleted = callback
    }
}
