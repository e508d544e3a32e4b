// Stand-ins for the support-chat SDK's message-list paging status and picked upload file (the SDK is
// not served).
package app.ui

enum class LoadMoreStatus { NONE, LOADING, FAILED }

class UploadFile(val uri: String, val name: String, val size: Long, val mimeType: String)

/** The form message a submitted form answers. */
class FormMessageContainer
