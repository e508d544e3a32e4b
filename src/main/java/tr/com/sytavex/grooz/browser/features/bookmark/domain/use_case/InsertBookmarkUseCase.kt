/*
 * Passes a bookmark to the repository for storing; the call suspends but switches no thread
 * itself, so the caller's dispatcher applies.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case

import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.domain.repository.BookmarkRepository

class InsertBookmarkUseCase(
    private val bookmarkRepository: BookmarkRepository
) {

    suspend fun insertBookmark(bookmarkEntity: BookmarkEntity){
        return bookmarkRepository.insertBookmark(bookmarkEntity)
    }
}
