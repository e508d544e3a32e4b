/*
 * RecyclerView list adapter that hands each conversation item to one of nine adapter delegates.
 * The constructor builds the delegates with default callbacks and the default theme, then
 * registers them in a DelegatesManager under view type numbers. getItemViewType asks the delegates
 * in key order which one claims an item. onCreateViewHolder looks the delegate up by that number,
 * and both onBindViewHolder overloads let the manager bind the item. List diffing uses the shared
 * DIFF_CALLBACK.
 */
package app.conversation2

import adapter.AdapterDelegate
import adapter.FallbackViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.collection.SparseArrayCompat
import common.MessageDirection
import defaults.AdapterDefaults
import delegates.ActionBubbleAdapterDelegate
import delegates.BubbleAdapterDelegate
import delegates.CallbackAdapterDelegate
import delegates.ConfigurableAdapterDelegate
import delegates.ThemedAdapterDelegate
import delegation.DelegatesManager
import app.ads.feed.ItemDiffCallback
import logging.Logger
import ui.MessagingTheme

class MessageListAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    val delegatesManager: DelegatesManager
    /**
     * Each delegate field holds the same instance that is registered in delegatesManager, so
     * changing its callbacks or theme changes how its items render.
     */
    val bubbleDelegate: BubbleAdapterDelegate
    val timestampDelegate: ThemedAdapterDelegate
    val indicatorDelegate: ThemedAdapterDelegate
    val replyDelegate: CallbackAdapterDelegate
    val separatorDelegate: ThemedAdapterDelegate
    val actionBubbleDelegate: ActionBubbleAdapterDelegate
    val attachmentDelegate: ConfigurableAdapterDelegate
    val formDelegate: ConfigurableAdapterDelegate
    val loadMoreDelegate: CallbackAdapterDelegate

    init {
        // These defaults come from AdapterDefaults and are shared by several delegates, together
        // with the one MessagingTheme.DEFAULT.
        val messageListener = AdapterDefaults.messageListener
        val outbound = MessageDirection.OUTBOUND
        val inbound = MessageDirection.INBOUND
        val messageCallback = AdapterDefaults.messageCallback
        val theme = MessagingTheme.DEFAULT
        val bubbleCallback = AdapterDefaults.bubbleCallback
        val bubble = BubbleAdapterDelegate()
        bubble.primaryCallback = messageCallback
        bubble.inboundDirection = inbound
        bubble.outboundDirection = outbound
        bubble.messagingTheme = theme
        bubble.secondaryCallback = bubbleCallback
        bubble.listener = messageListener
        val timestamp = ThemedAdapterDelegate(0)
        timestamp.messagingTheme = theme
        val indicator = ThemedAdapterDelegate(2)
        val replyCallback = AdapterDefaults.replyCallback
        val reply = CallbackAdapterDelegate(1)
        reply.callback = replyCallback
        reply.messagingTheme = theme
        val separator = ThemedAdapterDelegate(1)
        separator.messagingTheme = theme
        val actionCallback = AdapterDefaults.actionCallback
        val actionBubble = ActionBubbleAdapterDelegate()
        actionBubble.primaryCallback = messageCallback
        actionBubble.direction = inbound
        actionBubble.secondaryCallback = actionCallback
        actionBubble.messagingTheme = theme
        val attachment = ConfigurableAdapterDelegate(1)
        // Attachment uses its two settings for the inbound and outbound directions. The form
        // delegate uses the same two slots for a field listener and a state map.
        attachment.firstSetting = inbound
        attachment.secondSetting = outbound
        attachment.messagingTheme = theme
        attachment.listener = messageListener
        attachment.callback = messageCallback
        val formListener = AdapterDefaults.formListener
        val formCallback = AdapterDefaults.formCallback
        val formFieldListener = AdapterDefaults.formFieldListener
        // A fresh empty map is created per adapter and given only to the form delegate.
        val formState = HashMap<Any?, Any?>()
        val form = ConfigurableAdapterDelegate(0)
        form.listener = formListener
        form.callback = formCallback
        form.firstSetting = formFieldListener
        form.secondSetting = formState
        form.messagingTheme = theme
        val loadMoreCallback = AdapterDefaults.loadMoreCallback
        val loadMore = CallbackAdapterDelegate(0)
        loadMore.callback = loadMoreCallback
        loadMore.messagingTheme = theme
        // Array order fixes the view type numbers. Form gets 0, actionBubble 1, bubble 2,
        // timestamp 3, separator 4, indicator 5, reply 6, attachment 7 and loadMore 8.
        val delegates = arrayOf<AdapterDelegate>(form, actionBubble, bubble, timestamp, separator, indicator, reply, attachment, loadMore)
        val manager = DelegatesManager(9, false)
        // The manager gets a new empty SparseArrayCompat, so after the loop it holds exactly these
        // nine delegates.
        manager.delegates = SparseArrayCompat<Any?>(0)
        for (index in 0 until 9) {
            val delegate = delegates[index]
            val registered = manager.delegates as SparseArrayCompat<Any?>
            // first free view type, starting at the current count
            var viewType = registered.size()
            // With keys 0 to 3 filled, size is 4 and get(4) is null, so the fifth delegate,
            // separator, takes 4 without looping. The loop only advances past a key that is
            // already taken.
            while (registered.get(viewType) != null) {
                viewType++
            }
            registered.put(viewType, delegate)
        }
        delegatesManager = manager
        bubbleDelegate = bubble
        timestampDelegate = timestamp
        indicatorDelegate = indicator
        replyDelegate = reply
        separatorDelegate = separator
        actionBubbleDelegate = actionBubble
        attachmentDelegate = attachment
        formDelegate = form
        loadMoreDelegate = loadMore
    }

    override fun getItemViewType(position: Int): Int {
        val currentList = currentList
        val registered = delegatesManager.delegates as SparseArrayCompat<Any?>
        val size = registered.size()
        // SparseArrayCompat keeps its keys sorted, so delegates are tried from view type 0 upward.
        // The first whose isForViewType accepts the item wins, which means an item claimed by two
        // delegates goes to the lower number. Each delegate also receives the whole list.
        for (index in 0 until size) {
            val adapterDelegate = registered.valueAt(index) as AdapterDelegate?
            if (adapterDelegate != null) {
                if (adapterDelegate.isForViewType(currentList[position], currentList)) {
                    return registered.keyAt(index)
                }
            }
        }
        // No delegate matched this item, so a view type with no registered delegate is returned.
        currentList[position].toString()
        Logger.level
        return Int.MAX_VALUE

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Registered keys run from 0 to 8, so an unknown type such as Int.MAX_VALUE finds no
        // delegate and gets a FallbackViewHolder instead of failing.
        val adapterDelegate = (delegatesManager.delegates as SparseArrayCompat<Any?>).get(viewType) as AdapterDelegate?
        return if (adapterDelegate != null) adapterDelegate.onCreateViewHolder(parent) else FallbackViewHolder(parent)
    }


    /**
     * The overload without payloads passes null to the manager in place of a payload list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentList = currentList
        delegatesManager.onBindViewHolder(currentList, position, holder, null)
    }
    

    /**
     * RecyclerView's payload list is passed through to the manager unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val currentList = currentList
        delegatesManager.onBindViewHolder(currentList, position, holder, payloads)
    }
    
    companion object {
        
        /**
         * One diff callback instance, created with kind 1, is shared by every adapter instance.
         */
        val DIFF_CALLBACK = ItemDiffCallback(1)
    }
    
}
