// Stand-ins for the support-chat SDK's load-more row rendering (the SDK is not served): its retry
// callback and state (label, colours, paging status).
package loadmore

import app.ui.LoadMoreStatus
import loadmorebuilders.LoadMoreRenderingBuilder

class LoadMoreRendering(builder: LoadMoreRenderingBuilder) {
    val onRetry: () -> Unit = builder.onRetry
    val state: LoadMoreState = builder.state
}

data class LoadMoreState(
    val text: String? = null,
    val progressColor: Int? = null,
    val textColor: Int? = null,
    val status: LoadMoreStatus = LoadMoreStatus.NONE,
)
