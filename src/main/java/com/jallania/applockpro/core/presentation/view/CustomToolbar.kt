/*
 * Builds a toolbar from a layout inflated into this ConstraintLayout, then reads XML attributes to
 * set the title, the colors and an optional step area that shows either text or an icon through a
 * ViewSwitcher. The child views are bound only inside the attribute branch of init, so the setters
 * and listener methods below need the view to have been created with attributes and that branch to
 * have finished without an exception. After that, callers change the title through appBarText and
 * attach click handlers for the back image and the step area.
 */
package com.jallania.applockpro.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.hide
import extensions.show
import tr.com.sytavex.common.R

class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {
    /**
     * These have no initializer, so the values assigned in init below are not reset when
     * declarations run.
     */
    lateinit var title: TextView
    lateinit var stepText: TextView
    lateinit var switcher: ViewSwitcher
    lateinit var stepIcon: ImageView
    lateinit var imgBack: ImageView

    init {
        try {
            // With attachToRoot set to true, the layout's views become children of this view, so
            // the findViewById calls below search them; an inflation failure is only printed, and
            // the lookups then fail inside the attribute try block.
            LayoutInflater.from(context).inflate(R.layout.layout_custom_toolbar, this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomToolbar)
            try {
                val titleText = typedArray.getString(R.styleable.CustomToolbar_toolbarTitle)
                val stepTitle = typedArray.getString(R.styleable.CustomToolbar_toolbarStepText)
                val showStepArea = typedArray.getBoolean(R.styleable.CustomToolbar_stepAreaVisible, false)
                val showAsImage = typedArray.getBoolean(R.styleable.CustomToolbar_stepAsImage, false)
                val icon = typedArray.getDrawable(R.styleable.CustomToolbar_stepDrawable)
                // The title color defaults to white and is also applied to the back image as a
                // color filter, so the back image always matches the title text.
                val titleTextColor = typedArray.getColor(R.styleable.CustomToolbar_toolbar_titleColor, context.getColor(R.color.white))
                val backgroundColor =
                    typedArray.getColor(R.styleable.CustomToolbar_toolbar_background, context.getColor(R.color.dark_green))
                imgBack = findViewById(R.id.imgBack)
                imgBack.setColorFilter(titleTextColor)
                title = findViewById(R.id.txtTitle)
                title.setTextColor(titleTextColor)
                title.text = titleText.orEmpty()
                stepText = findViewById(R.id.textStep)
                switcher = findViewById(R.id.stepSwitcher)
                stepIcon = findViewById(R.id.imgStepAdd)
                val backArea = findViewById<ConstraintLayout>(R.id.conLayoutBack)
                backArea.setBackgroundColor(backgroundColor)
                if (showStepArea) {
                    switcher.show()
                    if (showAsImage.not()) {
                        // nextView is the child that is not on screen, so showNext brings stepText
                        // forward only when it is hidden; calling it unconditionally would flip
                        // away from stepText when it is already showing.
                        if (switcher.nextView == stepText)
                            switcher.showNext()
                        stepText.text = stepTitle.orEmpty()
                    } else {
                        if (switcher.nextView == stepIcon)
                            switcher.showNext()
                        stepIcon.setImageDrawable(icon)
                    }
                } else {
                    switcher.hide()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Recycling in finally returns the typed array even when a lookup or assignment
                // above throws.
                typedArray.recycle()
            }
        }
        // Being clickable lets the toolbar consume touches, so they do not reach views beneath it.
        isClickable = true
        isFocusable = true
    }

    var appBarText = ""
        set(value) {
            // Writes to the title view, which is bound only when init read attributes; the initial
            // empty value is stored without going through this setter.
            title.text = value
            field = value
        }

    fun setImgBackVisible(isVisible: Boolean) {
        if (isVisible) imgBack.show() else imgBack.hide()
    }

    fun setImgBackClickListener(clickListener: OnClickListener) {
        imgBack.setOnClickListener(clickListener)
    }

    fun setStepClickListener(clickListener: OnClickListener) {
        // The same listener goes on both switcher children and on the switcher itself, so a tap
        // reaches it whichever child is showing.
        stepText.setOnClickListener(clickListener)
        stepIcon.setOnClickListener(clickListener)
        switcher.setOnClickListener(clickListener)
    }
}
