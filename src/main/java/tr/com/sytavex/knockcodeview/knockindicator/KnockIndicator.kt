package tr.com.sytavex.knockcodeview.knockindicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import knockitem.KnockIndicatorItem
import knockstate.DrawableState
import tr.com.sytavex.knockcodeview.R

/**
 * KNOCK INDICATOR
 */
class KnockIndicator @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)  {
    private var mAdapter: KnockIndicatorAdapter? = null
    companion object{
        /**
         * Kept in the companion object, so one value is shared by every KnockIndicator;
         * setMaxPinLenght on one view changes the count for all of them.
         */
        private var MAXIMUM_PIN_LENGHT = 8
    }
    var IS_THEME_ACTIVE = false
    private val knockCodeList: MutableList<KnockIndicatorItem> = ArrayList()
    private var misIndicatorEmpty = true
    private var mindex = 0
    var mknockList: ArrayList<DrawableState>? = null
    var IS_PATTERN_SAVE_MOD : Boolean = false
    var left_top: Drawable? = null
    var right_top: Drawable? = null
    var left_bottom: Drawable? = null
    var right_bottom: Drawable? = null
    var empty: Drawable? = null

    /**
     * Reads the Pattern Save mod attribute and loads the default indicator drawables
     */
    init {
        // With null attrs the default applies, so pattern save mode stays false.
        val a = context.obtainStyledAttributes(attrs, R.styleable.KnockIndicator)
        try {
            IS_PATTERN_SAVE_MOD = a.getBoolean(
                R.styleable.KnockIndicator_isPatternSaveMod,
                false
            )
        } finally {
            a.recycle()
        }
        // Each !! throws during construction if a drawable cannot be loaded.
        left_top = AppCompatResources.getDrawable(context, R.drawable.ic_left_top)!!
        right_top = AppCompatResources.getDrawable(context, R.drawable.ic_right_top)!!
        left_bottom = AppCompatResources.getDrawable(context, R.drawable.ic_left_bottom)!!
        right_bottom = AppCompatResources.getDrawable(context, R.drawable.ic_right_bottom)!!
        empty = AppCompatResources.getDrawable(context, R.drawable.ic_empty_knock_indicator)!!
    }
    /**
     * This method is used to return default empty list for all themes
     */
    private fun getThemeEmptyList(mknockList: ArrayList<DrawableState>?) {
        for (i in 0 until MAXIMUM_PIN_LENGHT) {
            this.mknockList = mknockList
            // Index i always equals the current size because the list starts cleared, so each call
            // appends. For example, a length of 4 gives slots 0 to 3.
            addDefaultIndicator(
                i,
                left_top!!,
                right_top!!,
                left_bottom!!,
                right_bottom!!,
                empty!!,
                IndicatorMode.EMPTY
            )
        }
    }
    /**
     * This method is used to return default empty list
     */
    fun getEmptyList() {
        for (i in 0 until MAXIMUM_PIN_LENGHT) {
            addDefaultIndicator(
                i,
                left_top!!,
                right_top!!,
                left_bottom!!,
                right_bottom!!,
                empty!!,
                IndicatorMode.EMPTY
            )
        }
    }
    /**
     * Set Indicator with the themes themes
     */
    fun initWithTheme(mknockList2: ArrayList<DrawableState>?) {
        knockCodeList.clear()
        // The span count starts at the maximum length and later follows the item count in
        // addDefaultIndicator.
        layoutManager = GridLayoutManager(context, MAXIMUM_PIN_LENGHT)
        mAdapter = KnockIndicatorAdapter(knockCodeList)
        adapter = mAdapter
        mknockList = mknockList2
        overScrollMode = OVER_SCROLL_NEVER
        // This flag decides which empty list resetIndicator and setMaxPinLenght rebuild.
        IS_THEME_ACTIVE =true
        // Empty slots are pre-filled only in pattern save mode. Otherwise the list starts empty
        // and grows one item per addDefaultIndicator.
        if(IS_PATTERN_SAVE_MOD){
            getThemeEmptyList(mknockList2)
        }
    }
    /**
     * Set Default Indicator
     */
    fun initView() {
        knockCodeList.clear()
        layoutManager = GridLayoutManager(context, MAXIMUM_PIN_LENGHT)
        mAdapter = KnockIndicatorAdapter(knockCodeList)
        adapter = mAdapter
        overScrollMode = OVER_SCROLL_NEVER
        IS_THEME_ACTIVE = false
        if (IS_PATTERN_SAVE_MOD) {
            getEmptyList()
        }
    }
    /**
     * Set the Indicator dot with the same theme as the keys
     */
    fun setIndicators(states: ArrayList<DrawableState>, filled: Drawable) {
        // states needs at least four entries in this order, or it throws. Only items built after
        // this call use the new drawables.
        left_top = states[0].drawable
        right_top = states[1].drawable
        left_bottom = states[2].drawable
        right_bottom = states[3].drawable
        empty = filled
    }
    /**
     *  This method is used to determine how many numbers there will be on the screen.
     */
    fun getMaxPinLenght(): Int {
        return MAXIMUM_PIN_LENGHT
    }
    /**
     * This method is used to determine how many numbers there will be on the screen.
     */
    fun setMaxPinLenght(pin_lenght: Int) {
        // The view is rebuilt, so any entered indicators are dropped.
        MAXIMUM_PIN_LENGHT = pin_lenght
        if (!getThemeIsActive()) {
            initView()
        } else {
            initWithTheme(mknockList)
        }
    }
    /**
     * Notification that the Indicator status has changed.
     * @return Boolean
     * @value
     * This value return true if Indicator is in active mode.
     *
     * This value return false if Indicator is in default mode.
     */
    fun getThemeIsActive(): Boolean {
        return IS_THEME_ACTIVE
    }
    /**
     * DefaultIndicator
     * @param index
     * This item is number list
     * @param left_top
     * This drawable for icon item
     * @param right_top
     * This drawable for icon item
     * @param left_bottom
     * This drawable for icon item
     * @param right_bottom
     * This drawable for icon item
     * @param empty
     * This drawable for icon item
     * @param knockMode
     *      Indicator status
     */
    fun addDefaultIndicator(
        index: Int,
        left_top: Drawable,
        right_top: Drawable,
        left_bottom: Drawable,
        right_bottom: Drawable,
        empty: Drawable,
        knockMode: IndicatorMode
    ) {
        // index must be between 0 and size, and later items shift right.
        knockCodeList.add(
            index,
            KnockIndicatorItem(left_top, right_top, left_bottom, right_bottom, empty, knockMode)
        )
        (layoutManager as GridLayoutManager).spanCount = knockCodeList.size
        // Throws unless initView or initWithTheme has created the adapter first.
        mAdapter!!.setList(knockCodeList, IS_PATTERN_SAVE_MOD)
        misIndicatorEmpty = false
    }
    /**
     * DefaultIndicator
     * @param index
     * This item is number list
     * @param left_top
     * This drawable for icon item
     * @param right_top
     * This drawable for icon item
     * @param left_bottom
     * This drawable for icon item
     * @param right_bottom
     * This drawable for icon item
     * @param empty
     * This drawable for icon item
     * @param knockMode
     *      Indicator status
     */
    fun setDefaultIndicator(
        index: Int,
        left_top: Drawable,
        right_top: Drawable,
        left_bottom: Drawable,
        right_bottom: Drawable,
        empty: Drawable,
        knockMode: IndicatorMode
    ) {
        // Only emptiness is checked, so index must still be below size.
        if (knockCodeList.size >= 1) {
            knockCodeList[index] =
                KnockIndicatorItem(left_top, right_top, left_bottom, right_bottom, empty, knockMode)
            mAdapter!!.setList(knockCodeList, IS_PATTERN_SAVE_MOD)
            misIndicatorEmpty = false
        }
    }
    /**
     * ThemeIndicator
     * @param index
     * This item is number list
     * @param left_top
     * This drawable for icon item
     * @param right_top
     * This drawable for icon item
     * @param left_bottom
     * This drawable for icon item
     * @param right_bottom
     * This drawable for icon item
     * @param empty
     * This drawable for icon item
     * @param knockMode
     *      Indicator status
     */
    fun setThemeIndicator(
        index: Int,
        left_top: Drawable,
        right_top: Drawable,
        left_bottom: Drawable,
        right_bottom: Drawable,
        empty: Drawable,
        knockMode: IndicatorMode
    ) {
        if (knockCodeList.size >= 1) {
            knockCodeList[index] =
                KnockIndicatorItem(left_top, right_top, left_bottom, right_bottom, empty, knockMode)
            mAdapter!!.setList(knockCodeList, IS_PATTERN_SAVE_MOD)
            misIndicatorEmpty = false
        }
    }

    /**
     * Used to reset Indicator
     */
    fun resetIndicator() {
        knockCodeList.clear()
        // The view is refreshed empty before the placeholders are added back.
        notifydataSetChanged()
        mindex = 0
        if (IS_PATTERN_SAVE_MOD == true) {
            if (!getThemeIsActive()) {
                getEmptyList()
            } else {
                getThemeEmptyList(mknockList)
            }
        }
        // The indicator counts as empty after a reset, even with placeholder slots added just
        // above.
        misIndicatorEmpty = true
    }
    /**
     * Triggers the RecyclerView to update the view
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifydataSetChanged() {
        adapter!!.notifyDataSetChanged()
    }
}
