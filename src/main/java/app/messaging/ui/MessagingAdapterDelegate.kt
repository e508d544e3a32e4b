/*
 * One class serves three row kinds, and each instance is fixed to one viewType. onCreateViewHolder
 * casts dependency to the type its row kind expects, so dependency must be set before the first
 * holder is created. onBindViewHolder then casts the item and holder back without checks. This
 * relies on RecyclerView pairing each item, as chosen by isForViewType, with a holder made by the
 * same delegate.
 */
package app.messaging.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.ColorUtils
import app.messaging.adapter.AdapterDelegate
import app.messaging.model.DividerItem
import app.messaging.model.LoadMoreItem
import app.messaging.model.MessageItem
import app.messaging.model.MessagingItem
import app.messaging.model.MessagingTheme
import app.ui.callbacks.RenderingUpdate
import app.ui.choicelist.ChoiceListRendering
import app.ui.choicelist.ChoiceListView
import app.ui.rendering.DefaultRenderingUpdate
import app.ui.state.DefaultStateFactory
import app.ui.style.ChoiceListStyle
import app.ui.theming.ThemedRenderingUpdate
import com.jallania.applockpro.R

/**
 * Adapter delegate for divider items (view type 0), message items (view type 1)
 * and the load-more item (any other view type).
 */
class MessagingAdapterDelegate(
    val viewType: Int
) : AdapterDelegate<MessagingItem, RecyclerView.ViewHolder, List<MessagingItem>>() {

    /** The [MessagingTheme] for divider and message items, the load-more callback otherwise. */
    var dependency: Any? = null

    /**
     * Matching is by item class only, and the items list is not consulted.
     */
    override fun isForViewType(item: MessagingItem, items: List<MessagingItem>): Boolean = when (viewType) {
        0 -> item is DividerItem
        1 -> item is MessageItem
        else -> item is LoadMoreItem
    }

    override fun onBindViewHolder(
        item: MessagingItem,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        when (viewType) {
            0 -> {
                item as DividerItem
                holder as MessagesDividerViewHolder

                val messagingTheme = holder.messagingTheme
                // Only the first two status ordinals are styled. Any later ordinal throws.
                val dividerStyle = when (item.status.ordinal) {
                    0 -> {
                        val primaryColor = messagingTheme.primaryColor
                        // Ordinal 0 uses the theme's primary color for both colors.
                        ChoiceListStyle(primaryColor, primaryColor, 2132083352, "")
                    }
                    1 -> {
                        val onBackgroundColor = messagingTheme.onBackgroundColor
                        val context = holder.context
                        // Ordinal 1 uses a resource color and the theme's onBackgroundColor with
                        // its alpha scaled by 0.65.
                        ChoiceListStyle(
                            context.getColor(2131101083),
                            ColorUtils.adjustAlpha(0.65f, onBackgroundColor),
                            2132083354,
                            ""
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // The divider item and the chosen style are passed together in one update to the
                // divider view.
                holder.dividerView.render(RenderingUpdate(21, item, dividerStyle))
            }
            1 -> {
                item as MessageItem
                holder as MessageItemViewHolder

                // Receipt and title are hidden on every bind, so a recycled holder never shows
                // them from a previous item.
                holder.receiptView.visibility = View.GONE
                holder.titleView.visibility = View.GONE
                val container = holder.container
                // Clears views added by an earlier bind before a new ChoiceListView is added, so
                // recycled rows do not collect stale children.
                container.removeAllViews()
                val context = container.context
                val choiceListView = ChoiceListView(context, null, 0, 0)
                choiceListView.rendering = ChoiceListRendering(DefaultStateFactory(28))
                // With force set to false, attributes the context theme already defines are kept,
                // and only missing ones are filled in from ChoiceListStyle.
                context.theme.applyStyle(R.style.ChoiceListStyle, false)
                // Inflates the loading list item layout directly into choiceListView, because a
                // non-null root attaches the result.
                View.inflate(context, R.layout.zuia_message_document_loading_list_item, choiceListView)
                // The default rendering is applied first, and the themed update runs after it so
                // the theme colors take effect last.
                choiceListView.render(DefaultRenderingUpdate(26))
                val messagingTheme = holder.messagingTheme
                choiceListView.render(ThemedRenderingUpdate(messagingTheme, 29))

                container.addView(choiceListView)
                // The container is set to wrap its content, and requestLayout makes the changed
                // width take effect.
                container.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                container.requestLayout()

                val avatarUrl = item.avatarUrl
                val avatarView = holder.avatarView
                // The avatar is rendered from the item's URL and then made visible on every bind.
                avatarView.render(RenderingUpdate(24, avatarUrl, holder))
                avatarView.visibility = View.VISIBLE
            }
            else -> {
                item as LoadMoreItem
                holder as LoadMoreViewHolder

                // The load-more view gets the holder, and through it loadMoreCallback, together
                // with the item.
                holder.loadMoreView.render(RenderingUpdate(20, holder, item))
            }
        }
    }

    /**
     * The cast of dependency to () -> Unit is unchecked. A null or wrongly typed dependency fails
     * here, when the holder is created.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = when (viewType) {
        0 -> MessagesDividerViewHolder(
            view = LayoutInflater.from(parent.context).inflate(R.layout.zuia_unread_messages_divider, parent, false),
            context = parent.context,
            messagingTheme = dependency as MessagingTheme
        )
        1 -> MessageItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.zuia_item_message,
                parent,
                false
            ),
            dependency as MessagingTheme
        )
        else -> LoadMoreViewHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.zuia_load_more,
                parent,
                false
            ),
            loadMoreCallback = dependency as () -> Unit,
            context = parent.context
        )
    }
}
