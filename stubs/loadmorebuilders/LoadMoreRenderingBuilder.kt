// Stand-in for the support-chat SDK's load-more rendering builder (the SDK is not served).
package loadmorebuilders

import loadmore.LoadMoreState

class LoadMoreRenderingBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    var onRetry: () -> Unit = {}
    var state = LoadMoreState()
}
