// Stand-in for the support-chat SDK's retry callback of a load-more row (the SDK is not served):
// hands the row's item to the delegate's retry listener.
package maintasks

import messagelogdelegates.LoadMoreAdapterDelegate
import messagelogitems.LoadMoreItem

class RetryLoadMoreAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val delegate: LoadMoreAdapterDelegate,
    private val item: LoadMoreItem,
) : () -> Unit {
    override fun invoke() {
        delegate.onRetryListener(item)
    }
}
