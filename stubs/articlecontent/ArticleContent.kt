// Stand-ins for the support-chat SDK's help-article view content (the SDK is not served): the
// article shown (address, title, HTML body, the base its links resolve against) and how far its
// loading got.
package articlecontent

import android.net.Uri

data class ArticleData(val uri: Uri?, val title: String?, val body: String?, val baseUrl: String?)

enum class ArticleLoadingStatus { IDLE, LOADING, SUCCESS, FAILED }
