/*
 * Passes a changed bookmark to the repository; the call suspends but switches no thread itself, so
 * the caller's dispatcher applies.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case

import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.domain.repository.BookmarkRepository

class UpdateBookmarkUseCase(
    private val bookmarkRepository: BookmarkRepository
) {

    suspend fun updateBookmark(bookmarkEntity: BookmarkEntity){
        return bookmarkRepository.updateBookmark(bookmarkEntity)
    }
}
