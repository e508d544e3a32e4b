/*
 * Provides a toolbar view that inflates its own layout and reads its title, subtitle and action
 * visibility from XML attributes. Clicks on the back image and the end action text are passed to
 * callbacks registered later through actionCallback and onBackCallback. Each listener reads its
 * callback only when a click happens, so callbacks can be set at any time after construction.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import tr.com.sytavex.grooz.cleaner.R

class CleanerCustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both callbacks start as null, so a click that comes before registration does nothing.
     */
    private var backCallback: (() -> Unit)? = null
    private var actionCallback: (() -> Unit)? = null

    /**
     * The setter looks up the title TextView each time it runs, so it relies on the layout already
     * having been inflated by init. The "" initializer writes the backing field directly and does
     * not run the setter.
     */
    var appBarText: String = ""
        set(value) {
            findViewById<TextView>(R.id.toolbarTitle).text = value
            field = value
        }

    var appBarSubText: String = ""
        set(value) {
            findViewById<TextView>(R.id.toolbarSubTitle).text = value
            field = value
        }

    init {
        // This must run before any findViewById below, and before the title setters are used, or
        // the lookups would find no views.
        View.inflate(context, R.layout.layout_cleaner_custom_toolbar, this)

        context.theme.obtainStyledAttributes(
            attrs,
            tr.com.sytavex.common.R.styleable.CleanerCustomToolbar,
            defStyleAttr,
            0
        ).apply {
            try {
                val title =
                    getString(tr.com.sytavex.common.R.styleable.CleanerCustomToolbar_CleanerCustomToolbar_title)
                val subTitle =
                    getString(tr.com.sytavex.common.R.styleable.CleanerCustomToolbar_CleanerCustomToolbar_subTitle)
                // The default is true, so the action text stays visible when the attribute is
                // missing from the XML.
                val actionVisibility =
                    getBoolean(tr.com.sytavex.common.R.styleable.CleanerCustomToolbar_CleanerCustomToolbar_actionVisible,
                        true)

                // A missing attribute gives null here, which leaves the property at "" and keeps
                // whatever text the layout sets.
                title?.let { appBarText = it }
                subTitle?.let { appBarSubText = it }
                findViewById<View>(R.id.actionEndText).visibility =
                    if (actionVisibility) View.VISIBLE else View.GONE

                findViewById<ImageView>(R.id.imageBack).setOnClickListener {
                    backCallback?.invoke()
                }

                findViewById<TextView>(R.id.actionEndText).setOnClickListener {
                    actionCallback?.invoke()
                }

            } finally {
                // This runs in finally, so the TypedArray is recycled even if a lookup above
                // throws.
                recycle()
            }
        }
    }

    fun actionCallback(clickCallback: () -> Unit) {
        actionCallback = clickCallback
    }

    fun onBackCallback(clickCallback: () -> Unit) {
        backCallback = clickCallback
    }

    /**
     * The core-ktx isVisible setter uses GONE for false, which matches how init hides the action.
     */
    fun setActionVisibility(isVisible: Boolean) {
        findViewById<TextView>(R.id.actionEndText).isVisible = isVisible
    }
}
