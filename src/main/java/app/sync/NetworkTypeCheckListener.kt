/*
 * Reacts to a change in the network type radio group in two steps. It first maps the checked
 * button read from binding.cardView to a filter type and reapplies the view model filter. That
 * step runs only once weekly data exists. It then rebuilds each child button's top icon, coloring
 * its item and background paths by whether that child's id equals the checkedId passed in.
 */
package app.sync

import android.widget.RadioButton
import android.widget.RadioGroup
import app.usage.FilterType
import com.jallania.applockpro.R
import com.jallania.applockpro.features.app_usage.presentation.fragment.NetworkStatsFragment
import logging.LoggerHolder
import tr.com.sytavex.common.vectormaster.VectorMasterDrawable

class NetworkTypeCheckListener(
    val fragment: NetworkStatsFragment,
    val selectedFillColor: Int,
    val selectedBackgroundColor: Int,
    val unselectedFillColor: Int,
    val unselectedBackgroundColor: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val statsFragment = fragment
        val viewModel = statsFragment.viewModel
        val binding = statsFragment.binding
        val type = when ((binding.cardView as RadioGroup).checkedRadioButtonId) {
            R.id.mobile -> FilterType.MOBILE
            R.id.total -> FilterType.TOTAL
            R.id.wifi -> FilterType.WIFI
            else -> FilterType.TOTAL
        }
        // Without a weekly item the filter state is left as it was, and only the icons are
        // recolored.
        if (viewModel.weeklyItem != null) {
            viewModel.filterState.type = type
            viewModel.applyFilter(null)
        }
        LoggerHolder.instance.print("$checkedId ${group.checkedRadioButtonId}")
        for (index in 0..<group.childCount) {
            // The loop stays within childCount, so a null child would throw
            // IndexOutOfBoundsException.
            val child = group.getChildAt(index) ?: throw IndexOutOfBoundsException()
            // A child with an unknown id gets resource id 0.
            val drawableId = when (child.id) {
                R.id.mobile -> R.drawable.ic_mobile
                R.id.total -> R.drawable.ic_total
                R.id.wifi -> R.drawable.ic_wifi
                else -> 0
            }
            // A fresh drawable is made for each child on every change, so recoloring one button
            // never alters another's icon.
            val vectorMasterDrawable = VectorMasterDrawable(statsFragment.requireContext(), drawableId)
            // A missing path name is skipped by the safe call, leaving that part of the icon
            // uncolored.
            vectorMasterDrawable.getPathModelByName("item")?.setFillColor(if (child.id == checkedId) selectedFillColor else unselectedFillColor)
            vectorMasterDrawable.getPathModelByName("background")?.setFillColor(if (child.id == checkedId) selectedBackgroundColor else unselectedBackgroundColor)
            (child as RadioButton).setCompoundDrawablesWithIntrinsicBounds(null, vectorMasterDrawable, null, null)
        }
    }
}
