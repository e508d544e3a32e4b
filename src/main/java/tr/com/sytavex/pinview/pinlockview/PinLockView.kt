/*
 * Turns taps on a three-column keypad grid into pin digits, keeps them in pinEnteredList, mirrors
 * the count on an attached PinIndicator and reports each step to a PatternListener. The adapter
 * calls mPosition with the tapped position, and pinIsNotEmpty maps it to a digit or a delete.
 * manageEnteredPinDefault then adds the digit and reports the full pin once the indicator's
 * maximum length is reached. attachIndicator and setOnConnectPinViewListener must be called before
 * the first tap, since both are used without null checks.
 */
package tr.com.sytavex.pinview.pinlockview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import tr.com.sytavex.pinview.R
import tr.com.sytavex.pinview.pinindicator.PinIndicator

@SuppressLint("Recycle", "CustomViewStyleable")
class PinLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var mAdapter: PinLockViewAdapter = PinLockViewAdapter(context, this::mPosition)
    /**
     * Holds the tapped position first, then the digit it maps to, which setIndicator adds to the
     * list.
     */
    var pinTemp: Int? = null
    var i = 0
    private var isVibrateActiveBool = true
    var pinEnteredList: ArrayList<Int>? = null
    private var mPatternListener: PatternListener? = null
    private lateinit var pinIndicatorView: PinIndicator
    private var isBackspace = true

    init {
        pinEnteredList = arrayListOf()
        val mLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        layoutManager = mLayoutManager
        adapter = mAdapter
        overScrollMode = OVER_SCROLL_NEVER
        // is_backspace defaults to true when the layout leaves it out, and the array is recycled
        // once the value is read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PinViewBackspace)
        isBackspace = typedArray.getBoolean(R.styleable.PinViewBackspace_is_backspace, true)
        typedArray.recycle()
        mAdapter.setBackspace(isBackspace)
        addItemDecoration(PinLockViewItemSpaceDecoration(horizontal, -vertical, 3, false))
    }

    private fun mPosition(pos: Int) {
        pinTemp = pos
        pinIsNotEmpty(pos)
    }

    // Position 11 deletes the last digit, 10 enters 0, 9 does nothing, any other position enters position + 1.
    private fun pinIsNotEmpty(position: Int) {
        pinTemp?.let {
            when (position) {
                11 -> {
                    // Nothing happens on an empty list. Otherwise the listener is told first, then
                    // the indicator clears the slot at the new size, so going from three digits to
                    // two clears slot 2.
                    if (pinEnteredList!!.size > 0) {
                        mPatternListener!!.onPinDeleted()
                        pinEnteredList!!.removeLast()
                        pinIndicatorView.deleteLastIndicatorItem(pinEnteredList!!.size, true)
                    }
                }

                10 -> {
                    pinTemp = 0
                    manageEnteredPinDefault()
                }

                9, 11 -> return
                else -> {
                    pinTemp = position + 1
                    manageEnteredPinDefault()
                }
            }
        }
    }

    var pin: String = ""
    var tempclearstring: String = ""

    // Set once a full pin was reported, so the next key press reports a reset first.
    var bugfixer = false

    private fun manageEnteredPinDefault() {
        val maxLenght: Int = PinIndicator.getMaximumPinLength()
        if (bugfixer) {
            mPatternListener!!.onPinReset()
            bugfixer = false
        }
        pin += pinTemp
        // With length 4, the fifth tap finds size 4, so clearIndicator empties the list and adds
        // this digit as the first of a new pin, giving size 1.
        when {
            pinEnteredList!!.size < maxLenght -> setIndicator()
            pinEnteredList!!.size > maxLenght - 1 -> clearIndicator()
        }
        // Reached only on the tap that brings the list to the maximum, since a full list was reset
        // just above. tempclearstring is emptied so clearPassword builds the string afresh.
        if (pinEnteredList!!.size == maxLenght) {
            tempclearstring = ""
            mPatternListener!!.onPinComplete(clearPassword(pinEnteredList!!))
            bugfixer = true
        }
    }

    private fun clearIndicator() {
        pinEnteredList!!.clear()
        pinIndicatorView.resetIndicator()
        pin = ""
        setIndicator()
    }

    /**
     * Concatenates the digits in entry order onto tempclearstring, so [1, 0, 5, 9] gives "1059".
     */
    private fun clearPassword(list: ArrayList<Int>): String {
        for (item in list) {
            tempclearstring += "$item"
        }
        return tempclearstring
    }

    private fun getIsVibrateActive(): Boolean = isVibrateActiveBool

    /**
     * The slot is filled at the count before the digit is added, so the first digit fills slot 0.
     */
    private fun setIndicator() {
        pinIndicatorView.setDefaultIndicator(pinEnteredList!!.size, false)
        pinEnteredList!!.add(pinTemp!!)
        mPatternListener!!.onPinAdded()
        vibrate(getIsVibrateActive(), 70)
    }

    private fun vibrate(
        isEnable: Boolean,
        duration: Long,
    ) {
        if (isEnable) {
            val vibrator: Vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Below API 26 the duration-only call is used; from API 26 on, a one-shot effect with
            // amplitude 5 on the 1 to 255 scale is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                vibrator.vibrate(duration)
            } else {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, 5))
            }
        }
    }

    fun setVibrateActive(isVibrateActiveBool: Boolean) {
        this.isVibrateActiveBool = isVibrateActiveBool
    }

    fun setOnConnectPinViewListener(mPatternListener: PatternListener?) {
        this.mPatternListener = mPatternListener
    }

    fun attachIndicator(pinIndicatorView: PinIndicator?) {
        this.pinIndicatorView = pinIndicatorView!!
    }

    /**
     * Removes entries from the front of the adapter's default list until it is empty, notifies the
     * removed range, then calls the adapter's own clear.
     */
    fun clear() {
        val size = mAdapter.getDefaultList().size.also {
            if (it > 0) {
                for (i in 0 until it) {
                    mAdapter.getDefaultList().removeAt(0)
                }
                adapter!!.notifyItemRangeRemoved(0, it)
            }
        }
        mAdapter.clear()
    }

    fun clearpinEnteredList() {
        pinEnteredList!!.clear()
    }

    /**
     * Builds 13 items. Positions 9 and 11 use nextIcon and backspaceIcon for both states, or the
     * adapter's constant items when those are null. Every other position takes drawables[i] and
     * falls back to drawables[0] when that index fails.
     */
    fun initWithTheme(
        drawables: ArrayList<PinItemModel>?,
        nextIcon: Drawable?,
        backspaceIcon: Drawable?,
    ) {
        mAdapter.setStates1(AdapterState.WITHTHEME)
        val list: MutableList<PinItemModel> = mutableListOf()
        val constList = mAdapter.getConstList()
        try {
            clear()
            for (i in 0..12) {
                when (i) {
                    9 -> {
                        if (nextIcon != null) {
                            list.add(PinItemModel(nextIcon, nextIcon))
                        } else {
                            list.add(PinItemModel(constList[9].defaultDrawable, constList[9].defaultDrawable))
                        }
                    }
                    11 -> {
                        if (backspaceIcon != null) {
                            list.add(PinItemModel(backspaceIcon, backspaceIcon))
                        } else {
                            list.add(PinItemModel(constList[11].defaultDrawable, constList[11].defaultDrawable))
                        }
                    }
                    else -> {
                        try {
                            list.add(PinItemModel(drawables!![i].defaultDrawable, drawables[i].pressedDrawable))
                        } catch (ex: Exception) {
                            list.add(PinItemModel(drawables!![0].defaultDrawable, drawables[0].pressedDrawable))
                        }
                    }
                }
            }
        } catch (exception: java.lang.Exception) {
            // Reached when drawables is null or empty, so even the fallback fails. The constant
            // list is restored, and clear has already run.
            mAdapter.setDefaultListDrawables(mAdapter.getConstList())
            return
        }
        mAdapter.setDefaultListDrawables(list)
    }

    fun reset() {
        setColor(-1, -1)
    }

    /**
     * Colors go to companion fields, so they are shared by every PinLockView; reset passes -1 for
     * both.
     */
    fun setColor(
        bgColor: Int,
        mColor: Int,
    ) {
        pinBgColor = bgColor
        pinTextColor = mColor
        mAdapter.setStates1(AdapterState.COLORED)
    }

    interface PatternListener {
        fun onPinComplete(pin: String)

        fun onPinDeleted()

        fun onPinReset()

        fun onPinAdded()
    }

    companion object {
        private val pinRateV = 0.01995073780417442
        private val pinRateH = 0.007389162480831147
        private val displayHeight = Resources.getSystem().displayMetrics.heightPixels
        /**
         * Both spacings scale with the screen height read at class load, so a height of 2000 px
         * gives 40 px vertical and 15 px horizontal.
         */
        private val vertical = (pinRateV * displayHeight).roundToInt()
        private val horizontal = (pinRateH * displayHeight).roundToInt()
        var pinBgColor: Int = 0
            private set
        var pinTextColor: Int = 0
            private set
    }
}
