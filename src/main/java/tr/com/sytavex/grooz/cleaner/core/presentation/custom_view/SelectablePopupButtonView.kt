/*
 * Builds a card row with a title and a checkbox that works either as a checkable option or as a
 * plain tappable entry. Both constructors run the attribute-based one, which inflates the layout
 * into this card; the programmatic one then sets title, mode and listener. In checkable mode a
 * card tap goes through the checkbox, whose handler reports the title, so each tap is reported
 * once; in plain mode the card reports the title itself.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.custom_view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.common.R as CommonR

class SelectablePopupButtonView : MaterialCardView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.selectable_popup_button_view, this, true)
        txtTitle = findViewById(R.id.txtTitle)
        cbSelecteded = findViewById(R.id.cbChecked)

        attrs?.let {
            val ta : TypedArray = context.obtainStyledAttributes(
                it,
                CommonR.styleable.SelectablePopupButtonView
            )
            val title = ta.getString(CommonR.styleable.SelectablePopupButtonView_SelectablePopupButtonView_title)
            title?.let { title ->
                txtTitle.text = title
            }

            val isSelectable = ta.getBoolean(
                CommonR.styleable.SelectablePopupButtonView_SelectablePopupButtonView_isSelectable,
                false
            )

            this.isSelectable = isSelectable
            // GONE removes the checkbox from the layout for rows declared in XML as plain, while
            // the programmatic constructor uses INVISIBLE, which keeps its space.
            if (!isSelectable){
                cbSelecteded.visibility = GONE
            }

            ta.recycle()
        }
        isClickable = true
        isFocusable = true
        setCardBackgroundColor(Color.TRANSPARENT)
        cardElevation = 0f
    }

    /**
     * Delegating with null attrs skips the styled-attribute block, so title and mode come only
     * from these arguments.
     */
    constructor(
        context: Context,
        title: String,
        isSelectable: Boolean = false,
        checked: Boolean = false,
        listener: ((String)-> Unit)? = null,
    ) : this(context, null) {
        println("Title : constructor $title")
        txtTitle.text = title
        this.isSelectable = isSelectable
        onClickListener = listener
        if (isSelectable.not()) {
            cbSelecteded.visibility = INVISIBLE
            txtTitle.textAlignment = TEXT_ALIGNMENT_CENTER

            setOnClickListener {
                // onClickListener is read at tap time, so a listener set later through
                // setOnCustomClickListener still takes effect.
                onClickListener?.invoke(txtTitle.text.toString())
            }

        } else {
            setOnClickListener {
                // performClick toggles the checkbox and runs its click handler, which reports the
                // title.
                cbSelecteded.performClick()
            }
        }

        cbSelecteded.setOnClickListener {
            onClickListener?.invoke(txtTitle.text.toString())
        }

        setItemChecked(checked)
    }

    var txtTitle: TextView
    var cbSelecteded: CheckBox
    private var isSelectable: Boolean = false
    var onClickListener: ((String)-> Unit)? = null

    override fun getBackground(): Nothing? {
        return null
    }

    /**
     * Checkable rows show checked in the checkbox; plain rows show it as a highlight: the theme's
     * mainColor_100, or main_primary_100 when the theme lacks it, behind white text. An unchecked
     * plain row is left as inflated.
     */
    private fun setItemChecked(checked : Boolean){
        if (isSelectable) {
            cbSelecteded.isChecked = checked
        }
        else {
            if (checked) {
                val ta = context.obtainStyledAttributes(intArrayOf(CommonR.attr.mainColor_100))
                val mainColor = try {
                    ta.getColor(0, context.getColor(CommonR.color.main_primary_100))
                } finally {
                    ta.recycle()
                }
                val mainLayout: ConstraintLayout = findViewById(R.id.mainLayout)
                mainLayout.setBackgroundColor(mainColor)
                txtTitle.setTextColor(context.resources.getColor(CommonR.color.white))
            }
        }
    }

    val checked : Boolean
        get() = cbSelecteded.isChecked

    fun getTitle() = txtTitle.text

    fun setOnCustomClickListener(listener : (String) -> Unit){
        onClickListener = listener
    }

    fun setSelected(){
        cbSelecteded.isChecked = true
    }
}
