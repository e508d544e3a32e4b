// Stand-in for the support-chat SDK's load-more entry of the message log (the SDK is not served):
// its label, colours and paging status.
package messagelogitems

class LoadMoreItem(
    val id: String,
    val text: String?,
    val status: Status,
    val progressColor: Int? = null,
    val textColor: Int? = null,
) {
    enum class Status { LOADING, FAILED, NONE }
}
