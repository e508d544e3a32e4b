/*
 * Shows a list of ZalveTroLocalModel items as rows. onCreateViewHolder inflates app_item, looks up
 * its five child views and wraps them in a binding. onBindViewHolder sets a click listener for the
 * current item. It then starts a background job that loads the app's icon and name through
 * IconLoadCoroutine, which hands the results to ItemBindCoroutine on the main thread. iconJobs
 * links each holder to its latest job, so rebinding a recycled holder cancels the earlier load.
 */
package app.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ads.feed.ClickDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import p6.ChangeRecoveryKeywordBinding
import androidx.viewbinding.ViewBindings
import com.jallania.applockpro.R

class AppListAdapter(
    diffCallback: DiffUtil.ItemCallback<app.blocker.model.ZalveTroLocalModel>
) : ListAdapter<app.blocker.model.ZalveTroLocalModel, ItemViewHolder>(diffCallback) {

    /**
     * A nullable callback that takes an item; it starts as null.
     */
    var scope: ((app.blocker.model.ZalveTroLocalModel) -> Unit)? = null

    /**
     * Holds at most one job per holder, because each bind replaces the holder's entry. Entries are
     * overwritten, not removed, so the map grows to the number of holders ever bound.
     */
    private val iconJobs = HashMap<ItemViewHolder, Job>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The !! throws if the list holds a null at this position.
        val item = getItem(position)!!
        // The listener is replaced on every bind, so it always carries the item now shown rather
        // than one from an earlier binding.
        holder.itemView.setOnClickListener(
            ClickDispatcher(
                14,
                holder.clickTarget,
                item
            )
        )

        // Cancelling first stops a slow load for the previous item from overwriting this row
        // later. Cancellation takes effect at suspension points such as the switch to the main
        // thread.
        iconJobs[holder]?.cancel()
        // The job runs on the IO dispatcher, so the icon and name lookups stay off the main
        // thread.
        iconJobs[holder] = CoroutineScope(Dispatchers.IO).launch { IconLoadCoroutine(item, holder).run() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.app_item, parent, false)

        val id0 = R.id.usage
        val id1 = R.id.icon
        val id2 = R.id.progress
        val id3 = R.id.title
        val id4 = R.id.remaining

        // Each lookup throws NullPointerException with the missing view's resource name. A layout
        // missing a view therefore fails here, when the holder is created.
        val icon = ViewBindings.findChildViewById<View>(view, id1) as android.widget.ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        val title = ViewBindings.findChildViewById<View>(view, id3) as android.widget.TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val usage = ViewBindings.findChildViewById<View>(view, id0) as android.widget.TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id0)}")
        val progress = ViewBindings.findChildViewById<View>(view, id2) as android.widget.ProgressBar? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val remaining = ViewBindings.findChildViewById<View>(view, id4) as android.widget.TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")

        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        val binding = ChangeRecoveryKeywordBinding(
            (view as android.widget.LinearLayout), 
            icon, title, usage, progress, remaining, 4
        )

        return ItemViewHolder(this, binding)
    }
}
