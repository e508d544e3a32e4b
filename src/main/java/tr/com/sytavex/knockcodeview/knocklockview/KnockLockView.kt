/*
 * Shows the four knock areas as a two-column RecyclerView grid and turns taps into a knock code. A
 * tapped cell's position is mapped to an IndicatorMode, drawn on the attached KnockIndicator,
 * appended to knockCodeEnteredList and sent to the PinListener as an update. Once the list reaches
 * the indicator's maximum length, the joined digits are reported as complete. attachIndicator and
 * setOnConnectPinViewListener must run before the first tap, because both are dereferenced with
 * !!. A coroutine job clears the entry after a 550 ms pause, and the theme and colour methods
 * rebuild the grid's adapter.
 */
package tr.com.sytavex.knockcodeview.knocklockview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import androidx.annotation.UiThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import theme.DrawableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.knockcodeview.R
import tr.com.sytavex.knockcodeview.knockindicator.IndicatorMode
import tr.com.sytavex.knockcodeview.knockindicator.KnockIndicator

class KnockLockView(context: Context, attributeSet: AttributeSet?) :
  RecyclerView(context, attributeSet) {

  /**
   * Holds the pending 550 ms clear, so each new tap can cancel it before scheduling another.
   */
  var jobResetIndicator: Job? = null
  /**
   * Stores the tapped positions (0 to 3) in tap order. Its size is the index passed to the
   * indicator.
   */
  var knockCodeEnteredList: ArrayList<Int>? = ArrayList()
  /**
   * Holds the position of the latest tap until setIndicator appends it.
   */
  var pinTemp: Int? = null
  private var defaultList: MutableList<Drawable> = mutableListOf()

  constructor(context: Context) : this(context, null)

  private var mAdapter: KnockLockViewAdapter? = null
  private lateinit var knockIndicatorView: KnockIndicator
  var knockIndicatorMode: IndicatorMode? = null
  private var mPatternListener: PinListener? = null
  private var isVibrateActiveBool = true

  /**
   * Runs after the fields declared above it, so mAdapter exists. pin and the fields below it are
   * assigned afterwards.
   */
  init {
    initView(getDefaultList())
  }

  var pin: String = ""
  var tempclearstring: String = ""
  var tempclearstringCurrent: String = ""
  var backReset = 1000L

  private fun clearIndicator() {
    knockCodeEnteredList!!.clear()
    knockIndicatorView.resetIndicator()
    pin = ""
    setIndicator()
  }

  /**
   * Appends onto tempclearstring, so the caller resets it first. For example, [0, 3, 1] gives
   * "031".
   */
  private fun clearPassword(list: ArrayList<Int>): String {
    for (item in list) {
      tempclearstring += item
    }
    return tempclearstring
  }

  private fun clearPasswordOnCurrent(list: ArrayList<Int>): String {
    for (item in list) {
      tempclearstringCurrent += item
    }
    return tempclearstringCurrent
  }

  @SuppressLint("ResourceType")
  private fun getDefaultList(): List<Drawable> {
    defaultList.clear()
    defaultList.add(AppCompatResources.getDrawable(context, R.drawable.ic_default1)!!)
    defaultList.add(AppCompatResources.getDrawable(context, R.drawable.ic_default2)!!)
    defaultList.add(AppCompatResources.getDrawable(context, R.drawable.ic_default3)!!)
    defaultList.add(AppCompatResources.getDrawable(context, R.drawable.ic_default4)!!)
    return defaultList
  }

  private fun getIsVibrateActive(): Boolean {
    return isVibrateActiveBool
  }

  private fun initView(list: List<Drawable>) {
    this.layoutManager = GridLayoutManager(context, 2)
    mAdapter = KnockLockViewAdapter(context, list, null, { position ->
      mPosition(position)
    }, AdapterStates.DEFAULT)
    this.adapter = mAdapter
    this.overScrollMode = OVER_SCROLL_NEVER
  }

  private fun initWithColor(list: List<Drawable>) {
    this.layoutManager = GridLayoutManager(context, 2)
    mAdapter = KnockLockViewAdapter(context, list, null, { position ->
      mPosition(position)
    }, AdapterStates.COLORED)
    this.adapter = mAdapter
    this.overScrollMode = OVER_SCROLL_NEVER
  }

  /**
   * Positions 0 to 3 map to the four corners. Any other position keeps the previous mode but is
   * still recorded.
   */
  private fun mPosition(position: Int) {
    pinTemp = position
    when (position) {
      0 -> {
        knockIndicatorMode = IndicatorMode.LEFT_TOP
      }
      1 -> {
        knockIndicatorMode = IndicatorMode.RIGHT_TOP
      }
      2 -> {
        knockIndicatorMode = IndicatorMode.LEFT_BOTTOM
      }
      3 -> {
        knockIndicatorMode = IndicatorMode.RIGHT_BOTTOM
      }
      else -> {}
    }
    manageEnteredPinDefault()
  }

  @UiThread
  private fun manageEnteredPinDefault() {
    pin += pinTemp

    if (knockCodeEnteredList!!.size < knockIndicatorView.getMaxPinLenght()) {
      setIndicator()
    } else if (knockCodeEnteredList!!.size > knockIndicatorView.getMaxPinLenght() - 1) {
      clearIndicator()
    }

    if (knockCodeEnteredList!!.size == knockIndicatorView.getMaxPinLenght()) {
      tempclearstring = ""
      mPatternListener!!.onPinComplete(clearPassword(knockCodeEnteredList!!))
    }

    // Clear a short, unfinished entry after a pause
    jobResetIndicator?.cancel()
    // The size check runs when the job starts, before the delay. Only entries shorter than four
    // taps are cleared.
    jobResetIndicator = CoroutineScope(Dispatchers.IO).launch {
      if (knockCodeEnteredList!!.size < 4) {
        delay(550L)
        withContext(Dispatchers.Main) {
          removeAllIndicator()
        }
      }
    }

    // Outside pattern-save mode, this replaces the job above with one that clears after 550 ms
    // whatever the size.
    if (!knockIndicatorView.getIS_PATTERN_SAVE_MOD()) {
      jobResetIndicator?.cancel()
      jobResetIndicator = CoroutineScope(Dispatchers.IO).launch {
        delay(550L)
        withContext(Dispatchers.Main) {
          removeAllIndicator()
        }
      }
    }
  }

  private fun setIndicator() {
    // The index is taken before the append, so the first tap draws at index 0.
    if (knockIndicatorView.getIS_PATTERN_SAVE_MOD()) {
      knockIndicatorView.setDefaultIndicator(
        knockCodeEnteredList!!.size,
        knockIndicatorView.getLeft_top()!!,
        knockIndicatorView.getRight_top()!!,
        knockIndicatorView.getLeft_bottom()!!,
        knockIndicatorView.getRight_bottom()!!,
        knockIndicatorView.getEmpty()!!,
        knockIndicatorMode!!
      )
    } else {
      knockIndicatorView.addDefaultIndicator(
        knockCodeEnteredList!!.size,
        knockIndicatorView.getLeft_top()!!,
        knockIndicatorView.getRight_top()!!,
        knockIndicatorView.getLeft_bottom()!!,
        knockIndicatorView.getRight_bottom()!!,
        knockIndicatorView.getEmpty()!!,
        knockIndicatorMode!!
      )
    }

    knockCodeEnteredList!!.add(pinTemp!!)
    tempclearstringCurrent = ""
    // tempclearstringCurrent is reset just before, so the update carries exactly the current
    // list's digits.
    mPatternListener!!.onPinUpdate(clearPasswordOnCurrent(knockCodeEnteredList!!))
    vibrate(getIsVibrateActive(), 70L)
  }

  private fun vibrate(isActive: Boolean, duration: Long) {
    if (isActive) {
      val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
      // API 26 and later take a VibrationEffect with an explicit amplitude. Older versions use the
      // duration-only call.
      if (Build.VERSION.SDK_INT >= 26) {
        v.vibrate(VibrationEffect.createOneShot(duration, 5))
      } else {
        v.vibrate(duration)
      }
    }
  }

  fun attachIndicator(knockIndicatorView: KnockIndicator?) {
    this.knockIndicatorView = knockIndicatorView!!
  }

  fun clear() {
    // Removes the default drawables one at a time from index 0, then reports the whole range as
    // removed to the current adapter.
    val size = defaultList.size
    if (size > 0) {
      for (i in 0 until size) {
        defaultList.removeAt(0)
      }
      adapter!!.notifyItemRangeRemoved(0, size)
    }
    mAdapter!!.clear()
  }

  fun clearpinEnteredList() {
    knockCodeEnteredList!!.clear()
  }

  fun initWithTheme(listDrawableState: ArrayList<DrawableState>?) {
    // A null theme falls back to the default drawables and skips clear().
    if (listDrawableState == null) {
      initView(getDefaultList())
      return
    }
    clear()
    this.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
    mAdapter = KnockLockViewAdapter(context, null, listDrawableState, { position ->
      mPosition(position)
    }, AdapterStates.WITHTHEME)
    this.adapter = mAdapter
    this.overScrollMode = OVER_SCROLL_NEVER
  }

  /**
   * Unlike clearIndicator, this does not redraw or re-add a tap, so the entry ends empty.
   */
  fun removeAllIndicator() {
    knockCodeEnteredList!!.clear()
    knockIndicatorView.resetIndicator()
    pin = ""
  }

  fun applyCustomTheme(primary: ColorDrawable) {
  }

  fun reset() {
    setColor(Color.WHITE)
  }

  fun setColor(color: Int) {
    // customColor lives in the companion object, so it is shared by every instance and read back
    // through customColorValue().
    customColor = color
    initWithColor(getDefaultList())
  }

  fun setOnConnectPinViewListener(_PinListener: PinListener?) {
    mPatternListener = _PinListener
  }

  fun setVibrateActive(isActive: Boolean) {
    isVibrateActiveBool = isActive
  }

  interface PinListener {
    fun onPinComplete(enteredPin: String?)
    fun onPinUpdate(enteredPin: String?)
  }

  companion object {
    fun animationState(): Boolean {
      return ANIMATION_STATE
    }

    fun customColorValue(): Int {
      return customColor
    }
    private var customColor = 0
    private var ANIMATION_STATE = true
  }
}
