/*
 * Implements the bookmark repository by passing each call straight to the Room DAO, with no
 * caching or checks of its own. Insert, update and delete suspend, while the reads and
 * delete-by-URL run synchronously, so callers choose the thread.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.data.repository

import tr.com.sytavex.grooz.browser.core.data.source.local.dao.BookmarkDao
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.domain.repository.BookmarkRepository

class BookmarkRepositoryImpl(
    private val bookmarkDao: BookmarkDao
) : BookmarkRepository {
    override fun getAllBookmark(): MutableList<BookmarkEntity> {
        // Copied into a new mutable list, so callers can edit it without changing the DAO's
        // result.
        return bookmarkDao.getAllBookmark().toMutableList()
    }
    
    override suspend fun insertBookmark(entity: BookmarkEntity) {
        bookmarkDao.insertBookmark(entity)
    }
    
    override suspend fun updateBookmark(entity: BookmarkEntity) {
        bookmarkDao.updateBookmark(entity)
    }
    
    override suspend fun deleteBookmark(entity: BookmarkEntity) {
        bookmarkDao.deleteBookmark(entity)
    }
    
    override fun getBookmarkForUrl(url: String): BookmarkEntity? {
        return bookmarkDao.getBookmarkForUrl(url)
    }
    
    override fun deleteBookmarkByUrl(url: String) {
        return bookmarkDao.deleteBookmarkByUrl(url)
    }
}
