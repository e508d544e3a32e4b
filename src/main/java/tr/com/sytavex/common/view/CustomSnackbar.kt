package tr.com.sytavex.common.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * The app's snackbar: a message with an optional leading icon, background and text colour, shown
 * for [Builder.setDuration] milliseconds (Snackbar.LENGTH_SHORT when not set).
 */
class CustomSnackbar private constructor(private val builder: Builder) {

    class Builder(internal val anchor: View) {
        constructor(activity: Activity) : this(activity.findViewById<View>(android.R.id.content))
        constructor(fragment: Fragment) : this(fragment.requireView())

        internal var message: String = ""
        internal var icon: Drawable? = null
        @ColorInt internal var backgroundColor: Int? = null
        @ColorInt internal var textColor: Int? = null
        internal var duration: Int = Snackbar.LENGTH_SHORT

        fun setMessage(message: String) = apply { this.message = message }

        fun setIcon(icon: Drawable?) = apply { this.icon = icon }

        fun setIcon(@DrawableRes iconRes: Int) = apply { this.icon = ContextCompat.getDrawable(anchor.context, iconRes) }

        fun setBackgroundColor(@ColorInt color: Int) = apply { this.backgroundColor = color }

        fun setTextColor(@ColorInt color: Int) = apply { this.textColor = color }

        fun setDuration(duration: Int) = apply { this.duration = duration }

        fun build(): CustomSnackbar = CustomSnackbar(this)

        fun show(): CustomSnackbar = build().also { it.show() }
    }

    fun show() {
        val snackbar = Snackbar.make(builder.anchor, builder.message, builder.duration)
        builder.backgroundColor?.let { snackbar.setBackgroundTint(it) }
        builder.textColor?.let { snackbar.setTextColor(it) }
        builder.icon?.let { icon ->
            val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            textView?.compoundDrawablePadding = (8 * textView.resources.displayMetrics.density).toInt()
        }
        snackbar.show()
    }
}
