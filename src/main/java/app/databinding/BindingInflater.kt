package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.DataBindingBase
import com.jallania.applockpro.core.presentation.view.CustomToolbar

/**
 * Inflates a data-binding layout and builds its binding (the part DataBindingUtil's generated
 * mapper does). Layout 2131558786 (fragment_notifications_details) gives a SearchBinding; its
 * viewIdIndex slots are, by id: 1 empty view, 2 progress bar, 3 search view, 4 toolbar,
 * 5 recycler view, and slot 0 is the root. Layout 2131558784 (fragment_notification_app) gives
 * a UsageBinding.
 */
object BindingInflater {
    @JvmStatic
    fun inflate(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup?): DataBindingBase {
        val view = inflater.inflate(layoutId, parent, false)
        return when (layoutId) {
            2131558786 -> {
                val bindings = DataBindingBase.mapBindings(view, 6, SearchBinding.viewIdIndex)
                SearchBinding(
                    view,
                    bindings[4] as CustomToolbar,
                    bindings[0] as ConstraintLayout,
                    bindings[3] as SearchView,
                    bindings[2] as ProgressBar,
                    bindings[5] as RecyclerView,
                    bindings[1] as TextView,
                )
            }
            // fragment_notification_app: UsageBinding maps its own views.
            2131558784 -> UsageBinding(view)
            else -> throw IllegalArgumentException("No binding for layout $layoutId")
        }
    }
}
