package entries

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of an entry list. The row's layout is a plain frame, so the card and its texts are made
 * here: the card holds the icon, the title, the detail, a dot and the time.
 */
class EntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: ViewGroup = view as ViewGroup
    val card = LinearLayout(view.context)
    val iconView = ImageView(view.context)
    val titleView = TextView(view.context)
    val detailView = TextView(view.context)
    val dotView = TextView(view.context)
    val timeView = TextView(view.context)

    /** The colour the card's stroke is mixed from. */
    val strokeBase: Int = 0x33000000

    init {
        card.orientation = LinearLayout.HORIZONTAL
        card.addView(iconView)
        card.addView(titleView)
        card.addView(detailView)
        card.addView(dotView)
        card.addView(timeView)
        container.addView(card, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    companion object {
        /** The time of an entry relative to now, e.g. "5 minutes ago". */
        @JvmStatic
        fun formatTime(timestamp: Long, context: Context): String =
            DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    }
}
