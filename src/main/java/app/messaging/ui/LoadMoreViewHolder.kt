/*
 * Holds a load-more row's LoadMoreView together with the callback and context given when the
 * holder is created.
 */
package app.messaging.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zendesk.ui.android.common.loadmore.LoadMoreView
import com.jallania.applockpro.R

/**
 * ViewHolder that holds the [LoadMoreView] of the load-more item.
 */
class LoadMoreViewHolder(
    view: View,
    val loadMoreCallback: () -> Unit,
    val context: Context
) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up once per holder. The inflated view must contain R.id.load_more_view.
     */
    val loadMoreView: LoadMoreView = view.findViewById(R.id.load_more_view)
}
