package app.rest.model

import kotlinx.serialization.Serializable

/**
 * Unwraps the response object whose single "article" key holds the article.
 */
@Serializable
data class ArticleResponseDto(val article: ArticleDto)
