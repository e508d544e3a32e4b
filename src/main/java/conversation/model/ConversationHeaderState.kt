/*
 * Holds the title, optional description, optional image URI and optional color ints that describe
 * a conversation header.
 */
package conversation.model

import android.net.Uri

data class ConversationHeaderState(
    val title: String,
    val description: String?,
    val imageUrl: Uri?,
    val accessibilityTitle: String,
    val backgroundColor: Int?,
    val statusBarColor: Int?,
    val titleColor: Int?,
    val backButtonColor: Int?,
)
