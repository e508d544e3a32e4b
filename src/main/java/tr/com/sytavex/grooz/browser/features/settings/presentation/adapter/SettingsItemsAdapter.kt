package tr.com.sytavex.grooz.browser.features.settings.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.grooz.browser.databinding.ItemBrowserSettingsBinding
import tr.com.sytavex.grooz.browser.features.settings.data.SettingsItem

/**
 * Settings rows. A switch change reports the row and the new state; a click on a row without a
 * switch reports the row with false.
 */
class SettingsItemsAdapter : RecyclerView.Adapter<SettingsItemsAdapter.SettingsViewHolder>() {

    private val settingsList: ArrayList<SettingsItem> = arrayListOf()
    private var onClickAndSwitch: ((SettingsItem, Boolean) -> Unit)? = null

    fun setOnClickAndSwitch(listener: (SettingsItem, Boolean) -> Unit) {
        onClickAndSwitch = listener
    }

    fun submitList(list: List<SettingsItem>) {
        settingsList.clear()
        settingsList.addAll(list)
        notifyDataSetChanged()
    }

    inner class SettingsViewHolder(val settingsBinding: ItemBrowserSettingsBinding) :
        RecyclerView.ViewHolder(settingsBinding.root)

    override fun getItemCount(): Int = settingsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        return SettingsViewHolder(
            ItemBrowserSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = settingsList[position]
        holder.settingsBinding.apply {
            txtSettingsTitle.text = item.title
            txtSettingsValue.text = item.value ?: ""
            txtSettingsValue.visibility = if (item.value == null) View.GONE else View.VISIBLE
            switchSettings.setOnCheckedChangeListener(null)
            switchSettings.visibility = if (item.hasSwitch) View.VISIBLE else View.GONE
            switchSettings.isChecked = item.isChecked
            switchSettings.setOnCheckedChangeListener { _, isChecked ->
                onClickAndSwitch?.invoke(item, isChecked)
            }
            root.setOnClickListener {
                if (item.hasSwitch) {
                    switchSettings.toggle()
                } else {
                    onClickAndSwitch?.invoke(item, false)
                }
            }
        }
    }
}
