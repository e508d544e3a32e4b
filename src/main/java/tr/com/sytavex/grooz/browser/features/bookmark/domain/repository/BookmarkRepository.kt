/*
 * Declares the bookmark storage contract: reading and deleting by url are plain calls, while
 * inserting, updating and deleting by entity are suspend functions.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.domain.repository

import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity

interface BookmarkRepository {
    fun getAllBookmark(): MutableList<BookmarkEntity>

    fun getBookmarkForUrl(url: String): BookmarkEntity?

    suspend fun insertBookmark(bookmarkEntity: BookmarkEntity)

    suspend fun updateBookmark(bookmarkEntity: BookmarkEntity)

    suspend fun deleteBookmark(bookmarkEntity: BookmarkEntity)

    fun deleteBookmarkByUrl(url: String)
}
