package marker

import android.content.Context
import android.widget.TextView
import app.ui.utils.formatMemorySize
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.jallania.applockpro.R

/**
 * The bubble over the selected usage bar: the bar's own label when it carries one, else its
 * height (bytes) as a size. Its default offset puts it centred above the point.
 */
class BarMarkerView(context: Context) : MarkerView(context, R.layout.home5_marker_bar) {
    private val label: TextView = findViewById(R.id.home5_marker_text)

    init {
        offset.x = -(measuredWidthOrZero() / 2f)
        offset.y = -measuredHeightOrZero().toFloat()
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        label.text = (e.data as? CharSequence) ?: formatMemorySize(e.y.toLong()).toString()
        super.refreshContent(e, highlight)
    }

    private fun measuredWidthOrZero(): Int = getChildAt(0)?.measuredWidth ?: 0

    private fun measuredHeightOrZero(): Int = getChildAt(0)?.measuredHeight ?: 0
}
