/*
 * Turns a list of items into selector rows in one of three modes fixed at construction. Mode 0
 * builds an icon-and-text row from IconTextItem entries, mode 1 a text-only row from
 * DurationOption entries, and any other mode, including the mode 2 set by the array constructor,
 * falls back to ArrayAdapter's default rendering. In modes 0 and 1 getView goes through
 * getDropDownView, so the closed selector and the open list share one row layout; mode 2 instead
 * reports stable ids equal to item positions.
 */
package app.dropdown

import app.dropdownitems.DurationOption
import app.dropdownitems.IconTextItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.jallania.applockpro.R
import tr.com.sytavex.common.extension.invisible

class DropdownAdapter : ArrayAdapter<Any> {
    /**
     * Never changes after construction and every override branches on it; values other than 0 and
     * 1 render like 2, but only 2 gets position ids.
     */
    private val layoutType: Int

    constructor(context: Context, textViewResourceId: Int, objects: List<Any?>, layoutType: Int) : super(
        context,
        textViewResourceId,
        objects
    ) {
        this.layoutType = layoutType
    }

    constructor(context: Context, layoutResource: Int, textViewResourceId: Int, objects: Array<Any>) : super(
        context,
        layoutResource,
        textViewResourceId,
        objects
    ) {
        // The array form takes no mode argument and always uses mode 2.
        this.layoutType = 2
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (this.layoutType) {
            0 -> {
                var convertView = convertView
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_item_view, parent, false)
                }
                var iconView = convertView.findViewById<ImageView>(R.id.imageView17)
                convertView.setBackground(context.getDrawable(R.drawable.drop_down_item_background))
                var textView = convertView.findViewById<TextView>(R.id.textView53)

                // Only position 0 shows the separator; setting it visible again there matters
                // because a recycled view may arrive with it hidden from a later row.
                if (position >= 1) {
                    var separator = convertView.findViewById<View>(R.id.dropdown_separator)
                    separator.invisible()
                } else {
                    convertView.findViewById<View>(R.id.dropdown_separator).visibility = View.VISIBLE
                }

                // An item that is not an IconTextItem throws ClassCastException here; a null item
                // leaves the icon untouched and sets the text to null.
                var dropdownItem = getItem(position) as IconTextItem?

                if (dropdownItem != null) {
                    iconView.setImageDrawable(dropdownItem.icon)
                }
                textView.setText(dropdownItem?.text)

                convertView
            }

            1 -> {
                var convertView = convertView
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.drop_down_time_item_view, parent, false)
                }

                // The background is set on every call, recycled views included.
                convertView.setBackground(context.getDrawable(R.drawable.drop_down_item_background))
                val textView = convertView.findViewById<TextView>(R.id.textView53)

                if (position >= 1) {
                    val separator = convertView.findViewById<View>(R.id.dropdown_time_separator)
                    separator.invisible()
                } else {
                    convertView.findViewById<View>(R.id.dropdown_time_separator).visibility = View.VISIBLE
                }

                // Same cast rule as mode 0: any other item type throws ClassCastException.
                val timeItem = getItem(position) as DurationOption?
                textView.setText(timeItem?.text)

                convertView
            }

            else -> super.getDropDownView(position, convertView, parent)
        }
    }

    override fun hasStableIds(): Boolean {
        when (this.layoutType) {
            // Stable ids are claimed only in mode 2, where getItemId supplies them.
            2 -> return true
            else -> return super.hasStableIds()
        }
    }

    override fun getItemId(position: Int): Long {
        when (this.layoutType) {
            // The id is the index itself, so the item at position 3 gets id 3.
            2 -> return position.toLong()
            else -> return super.getItemId(position)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (this.layoutType) {
            // The selected item is drawn with the list row, separator rule included: selecting
            // position 0 shows it, any later position hides it.
            0 -> return getDropDownView(position, convertView, parent)
            1 -> return getDropDownView(position, convertView, parent)
            else -> return super.getView(position, convertView, parent)
        }
    }
}
