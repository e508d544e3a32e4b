// Stand-in for the support-chat SDK's message log delegate for load-more rows (the SDK is not
// served): holds the listener told when a failed page load is retried.
package messagelogdelegates

import messagelogitems.LoadMoreItem

class LoadMoreAdapterDelegate(var onRetryListener: (LoadMoreItem) -> Unit = {})
