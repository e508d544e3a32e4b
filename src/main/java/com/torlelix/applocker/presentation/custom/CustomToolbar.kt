/*
 * Builds an app bar view by inflating item_custom_toolbar into itself and reading CustomToolbar
 * styled attributes. These attributes set the tint of the back icon and title, the bar background,
 * and an optional step action shown in a ViewSwitcher as either text or an icon. The child views
 * are looked up only when attributes are supplied, so the setter and public methods need an
 * instance inflated from XML with attributes. After construction, callers toggle how the step text
 * looks and attach click listeners for the step area and the back arrow.
 */
package com.torlelix.applocker.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.constraintlayout.widget.ConstraintLayout

import com.torlelix.applocker.R
import com.google.android.material.appbar.AppBarLayout
import com.torlelix.applocker.R as MbridgeR

import extensions.getColorCompat
import extensions.hide
import extensions.show

import utils.ViewSwitcherUtils

class CustomToolbar : ConstraintLayout {

    /**
     * The setter writes straight into the title TextView, so the child views must already be bound
     * when it runs.
     */
    var appBarText: String = ""
        set(value) {
            title.text = value
            field = value
        }

    private lateinit var imgBack: ImageView
    private lateinit var title: TextView
    private lateinit var stepText: TextView
    private lateinit var switcher: ViewSwitcher
    private lateinit var stepIcon: ImageView

    /**
     * Delegates with null attrs, which skips both attribute parsing and the child view lookups.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_custom_toolbar, this, true)
        attrs?.let { attr ->
            val typedArray = context.obtainStyledAttributes(attr, R.styleable.CustomToolbar)
            // Attributes are read by index: 5 gives the title, 4 the step text, 1 and 2 the flags,
            // 3 the drawable, 6 the tint and 0 the background.
            val appBarTitle = typedArray.getString(5)
            val stepNext = typedArray.getString(4)
            val enabledNext =
                typedArray.getBoolean(1, false)
            val enableStepIcon =
                typedArray.getBoolean(2, false)
            val stepIconRes = typedArray.getDrawable(3)
            // If the attribute is missing, the tint falls back to blue2 and the background to
            // white.
            val appBarColor = typedArray.getColor(
                6,
                context.resources.getColorCompat(R.color.blue2)
            )
            val backgroundColor = typedArray.getColor(
                0,
                context.resources.getColorCompat(MbridgeR.color.white)
            )

            imgBack = findViewById(R.id.imgBack)
            imgBack.setColorFilter(appBarColor)
            title = findViewById(R.id.txtTitle)
            title.setTextColor(appBarColor)
            stepText = findViewById(R.id.textStep)
            switcher = findViewById(R.id.switcherCustom)
            stepIcon = findViewById(R.id.iconStep)

            // The title text is replaced only when the attribute is set; otherwise the layout's
            // own text stays.
            appBarTitle?.let {
                title.text = appBarTitle
            }

            findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(backgroundColor)

            // The step area is shown only when enabledNext is true, and enableStepIcon picks which
            // child is shown. For example, true and false shows stepText with the stepNext string.
            if (enabledNext) {
                switcher.show()
                if (!enableStepIcon) {
                    ViewSwitcherUtils.switchTo(switcher, stepText)
                    stepText.text = stepNext
                } else {
                    ViewSwitcherUtils.switchTo(switcher, stepIcon)
                    stepIcon.setImageDrawable(stepIconRes)
                }
            }
            // Recycled only after every read, because the TypedArray must not be used afterwards.
            typedArray.recycle()
        }
        // A clickable view consumes touches, so taps on the toolbar do not fall through to views
        // behind it.
        isClickable = true
        isFocusable = true
    }

    /**
     * Only stepText is greyed and disabled; stepIcon and the switcher keep their listeners.
     */
    fun disableStep() {
        stepText.setTextColor(
            stepText.resources.getColorCompat(
                R.color.ic_gray
            )
        )
        stepText.isEnabled = false
        stepText.isClickable = false
    }

    fun enableStep() {
        stepText.setTextColor(
            stepText.resources.getColorCompat(
                R.color.white60
            )
        )
        stepText.isEnabled = true
        stepText.isClickable = true
    }

    /**
     * One listener goes on the switcher and both children, so a tap anywhere in the step area
     * fires it.
     */
    fun stepClickListener(listener: OnClickListener) {
        stepText.setOnClickListener(listener)
        stepIcon.setOnClickListener(listener)
        switcher.setOnClickListener(listener)
    }

    fun imgBackButtonClick(listener: OnClickListener) {
        imgBack.setOnClickListener(listener)
    }

    fun setImgBackVisible(visible: Boolean) {
        if (visible) {
            imgBack.show()
        } else {
            imgBack.hide()
        }
    }
}
