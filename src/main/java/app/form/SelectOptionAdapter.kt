package app.form

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

/**
 * Options of a form's select field for its drop-down: shown holds the rows left after filtering,
 * allOptions the row shown when nothing matches query. Filtering runs through OptionFilter.
 */
class SelectOptionAdapter(
    val options: List<SelectOption>,
    val allOptions: SelectOption,
) : BaseAdapter(), Filterable {
    var query: String = ""
    var shown: List<SelectOption> = options

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): SelectOption = shown[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: TextView(parent.context)
        val option = shown[position]
        view.text = option.label
        view.setTextColor(option.textColor)
        return view
    }

    override fun getFilter(): Filter = OptionFilter(this, 0)
}
