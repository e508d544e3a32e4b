/*
 * Shows long text cut to a set number of lines with a colored suffix, and swaps between the cut
 * text and the full text on each click. setText waits for a layout, then updateSeeMoreText
 * measures where the last allowed line ends, stores the full and cut versions in expandedText and
 * collapsedText, and shows the cut one while collapsed. toggle and applyState switch between the
 * two stored versions by calling setText again, which keeps the split because they pass the same
 * instances back.
 */
package com.jallania.applockpro.core.presentation.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import seemore.ExpandState
import seemore.TextChangeListener
import tr.com.sytavex.common.R

/**
 * A textview that can be expanded and collapsed, i.e., it can show "See More".
 * Uses the following properties: [seeMoreText], [seeMoreColor] and [maxLines] to render.
 */
class SeeMoreTextview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    /**
     * Read from the SeeMoreTextview_maxLines attribute with a default of 4; a value of zero or
     * less turns off cutting.
     */
    private var maxLines: Int
    internal var seeMoreText: String
    internal var seeMoreColor: Int
    var state: ExpandState
        private set

    // Texts shown in the expanded and in the collapsed state
    internal var expandedText: CharSequence = ""
    internal var collapsedText: CharSequence = ""

    init {
        // A defaultFlags of zero means no default style attribute or style resource is looked up,
        // so only the XML values and the fallbacks below apply.
        val attributeList = context.obtainStyledAttributes(attrs, R.styleable.SeeMoreTextview, defaultFlags, defaultFlags)
        this.maxLines = attributeList.getInt(R.styleable.SeeMoreTextview_maxLines, 4)
        this.seeMoreText = attributeList.getString(R.styleable.SeeMoreTextview_seeMoreText) ?: context.getString(R.string.see_more)
        this.seeMoreColor = attributeList.getColor(R.styleable.SeeMoreTextview_seeMoreColor, context.getColor(R.color.primary))
        this.state = ExpandState.COLLAPSED
        attributeList.recycle()
        // Registered through super because the override below throws, which keeps the click
        // reserved for toggling.
        super.setOnClickListener { toggle() }
    }

    // The listener is not stored; the getter always returns null
    var changeListener: TextChangeListener?
        get() = null
        set(value) {
        }

    /**
     * Does nothing when the target text is empty, which is the case when the text fits in maxLines
     * or when new outside text has cleared the split.
     */
    fun toggle() {
        when (state) {
            ExpandState.EXPANDED ->
                if (state != ExpandState.COLLAPSED && collapsedText.isNotEmpty()) applyState(ExpandState.COLLAPSED)
            ExpandState.COLLAPSED ->
                if (state != ExpandState.EXPANDED && expandedText.isNotEmpty()) applyState(ExpandState.EXPANDED)
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        throw UnsupportedOperationException("You can not use OnClickListener in ReadMoreTextView")
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // New text from outside drops the previous text's split, so a click cannot bring it back.
        if (text !== expandedText && text !== collapsedText) {
            expandedText = ""
            collapsedText = ""
        }
        // Line ends are known only after layout, so the update runs on a posted message when the
        // view is laid out with no pass pending, and otherwise after the next layout through a
        // listener that removes itself so it fires once.
        if (isLaidOut && !isLayoutRequested) {
            post { updateSeeMoreText() }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    removeOnLayoutChangeListener(this)
                    updateSeeMoreText()
                }
            })
        }
    }

    // Builds the shortened text with the "see more" suffix from the laid-out lines
    private fun updateSeeMoreText() {
        val textLayout = layout ?: return
        if (maxLines <= 0 || lineCount <= maxLines) return
        val fullText = text
        // Ends the cycle when the collapsed text set below comes back through setText and triggers
        // this method again.
        if (fullText.toString() == collapsedText.toString()) return
        val suffix = " $seeMoreText"
        // Backs off by the suffix length so the cut text plus the suffix fits the same space. For
        // example, a fourth line ending at index 200 with a 9-character suffix keeps characters 0
        // to 190, and coerceIn keeps the index within the text.
        val cutIndex = (textLayout.getLineEnd(maxLines - 1) - suffix.length).coerceIn(0, fullText.length)
        expandedText = fullText
        collapsedText = SpannableStringBuilder(fullText.subSequence(0, cutIndex)).apply {
            append(suffix)
            setSpan(ForegroundColorSpan(seeMoreColor), length - suffix.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // While expanded, the split is only refreshed, so the full text stays on screen.
        if (state == ExpandState.COLLAPSED) setText(collapsedText)
    }

    private fun applyState(listener: ExpandState) {
        state = listener
        val displayText: CharSequence = when (listener) {
            ExpandState.EXPANDED -> expandedText
            ExpandState.COLLAPSED -> collapsedText
        }

        setText(displayText)
    }

    companion object {
        private const val defaultFlags = 0

    }
}
