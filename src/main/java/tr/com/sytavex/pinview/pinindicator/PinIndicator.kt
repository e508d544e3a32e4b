/*
 * Shows a row of pin slots in a grid whose span count equals the slot count, so all slots sit on
 * one line. The slot count lives in the companion and is shared by every instance, and PinLockView
 * reads it to know when a pin is complete. initView or resetIndicator fills the list with one slot
 * per position. setDefaultIndicator then changes a single slot through the adapter, which holds
 * the same list object.
 */
package tr.com.sytavex.pinview.pinindicator

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.pinview.R

class PinIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    companion object {
        private var IS_THEME_ACTIVE = false
        /**
         * Companion state, so calling setMaxPinLenght on one view changes the length for every
         * view and for PinLockView's completion check.
         */
        private var MAXIMUM_PIN_LENGHT = 8
        fun getMaximumPinLength() = MAXIMUM_PIN_LENGHT
    }

    private var indicatorList = mutableListOf<IndicatorItem>()
    private var mAdapter = PinIndicatorAdapter(indicatorList)
    private val mLayoutManager: GridLayoutManager = GridLayoutManager(context, MAXIMUM_PIN_LENGHT)

    /**
     * The non-null assertion throws at construction if the drawable resource cannot be loaded.
     */
    val defaultFilled = AppCompatResources.getDrawable(context, R.drawable.ic_filled)!!
    val defaultEmpty = AppCompatResources.getDrawable(context, R.drawable.ic_empty_eclipse)!!
    var filledIndicator: Drawable = defaultFilled
    var emptyIndicator: Drawable = defaultEmpty

    /**
     * Every slot starts with the flag true, the same value deleteLastIndicatorItem passes to clear
     * a slot; entering a digit passes false.
     */
    private fun setupIndicator() {
        indicatorList.clear()
        for (i in 0..<MAXIMUM_PIN_LENGHT) {
            indicatorList.add(i, IndicatorItem(true, filledIndicator, emptyIndicator))
        }
        mAdapter.setList(indicatorList)
    }

    /**
     * PinLockView passes the new entered count and true, so deleting the third digit clears slot
     * 2.
     */
    fun deleteLastIndicatorItem(position: Int, attime: Boolean) {
        if (indicatorList.size >= 0) {
            setDefaultIndicator(position, attime)
        }
    }

    /**
     * A null argument keeps the drawable already set instead of restoring the default, so
     * setMaxPinLenght, which passes none, keeps earlier theme drawables.
     */
    fun initView(
        thesisdrawable: Drawable? = null,
        emptyIndicatorDrawable: Drawable? = null,
    ) {
        mLayoutManager.spanCount = MAXIMUM_PIN_LENGHT
        if (thesisdrawable != null) {
            filledIndicator = thesisdrawable
        }
        if (emptyIndicatorDrawable != null) {
            emptyIndicator = emptyIndicatorDrawable
        }
        IS_THEME_ACTIVE = thesisdrawable != null
        setupIndicator()
    }

    fun resetIndicator() {
        setupIndicator()
    }

    /**
     * The list is empty until initView or resetIndicator runs, so no slots are drawn before then.
     */
    init {
        layoutManager = mLayoutManager
        adapter = mAdapter
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun setDefaultIndicator(
        position: Int,
        attime: Boolean,
    ) {
        mAdapter.pushIndicator(position, filledIndicator, emptyIndicator, attime)
    }

    fun setMaxPinLenght(input: Int) {
        MAXIMUM_PIN_LENGHT = input
        initView()
    }
}
