/*
 * A toolbar made of a back icon, a title and an end icon, inflated through view binding into this
 * FrameLayout. The constructor fills the three views from XML attributes, and setters then let
 * code change the icons, title, click listeners and end icon visibility.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import tr.com.sytavex.common.R
import tr.com.sytavex.grooz.cleaner.databinding.LayoutNewCustomToolbarBinding

class NewCustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before init, so binding is ready when the attributes are applied.
     */
    private val binding: LayoutNewCustomToolbarBinding =
        LayoutNewCustomToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Uses zero for the default style attribute and the default style resource, so the
        // constructor's defStyleAttr does not affect these values.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.NewCustomToolbar, 0, 0)
        try {
            // If an attribute is missing, the getters return null, which clears the icon or title.
            binding.imgBack.setImageDrawable(typedArray.getDrawable(R.styleable.NewCustomToolbar_backIcon))
            binding.tvTitle.text = typedArray.getString(R.styleable.NewCustomToolbar_titleText)
            binding.imgEndIcon.setImageDrawable(typedArray.getDrawable(R.styleable.NewCustomToolbar_endIcon))
        } finally {
            // The finally block recycles the array even when a read throws.
            typedArray.recycle()
        }
    }

    fun setEndIconVisibility(isVisible: Boolean) {
        // GONE removes the icon from the layout, so it takes no space, unlike INVISIBLE.
        binding.imgEndIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        binding.imgBack.setOnClickListener(listener)
    }

    fun setOnEndIconClickListener(listener: OnClickListener) {
        binding.imgEndIcon.setOnClickListener(listener)
    }

    fun setTitleText(text: String) {
        binding.tvTitle.text = text
    }

    fun setBackIcon(resId: Int) {
        // An unknown resource id makes getDrawable throw Resources.NotFoundException.
        binding.imgBack.setImageDrawable(context.getDrawable(resId))
    }

    fun setEndIcon(resId: Int) {
        binding.imgEndIcon.setImageDrawable(context.getDrawable(resId))
    }
}
