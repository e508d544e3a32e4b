package app.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unwraps the response object whose single "article" key holds the article.
 * The explicit serial name stays the same even if this class is renamed or moved.
 */
@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.ArticleResponseDto")
data class ArticleResponseDto(val article: ArticleDto)
