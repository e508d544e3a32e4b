package tr.com.sytavex.grooz.browser.features.tab.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.grooz.browser.databinding.ItemTabBinding
import tr.com.sytavex.grooz.browser.features.tab.data.Tab

/**
 * Lists the open tabs (title and last snapshot); a row click selects the tab, its close icon
 * closes it. Both callbacks get the row's position.
 */
class TabsAdapter(
    private val tabs: List<Tab>,
    var onTabClicked: ((Int) -> Unit)? = null,
    var onTabClosed: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<TabsAdapter.TabViewHolder>() {

    inner class TabViewHolder(val tabBinding: ItemTabBinding) :
        RecyclerView.ViewHolder(tabBinding.root)

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(ItemTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]
        holder.tabBinding.apply {
            txtTabTitle.text = tab.title
            if (tab.bitmap != null) imgTabPreview.setImageBitmap(tab.bitmap) else imgTabPreview.setImageDrawable(null)
            root.setOnClickListener { onTabClicked?.invoke(holder.bindingAdapterPosition) }
            imgTabClose.setOnClickListener { onTabClosed?.invoke(holder.bindingAdapterPosition) }
        }
    }
}
