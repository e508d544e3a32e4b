/*
 * Forwards bookmark deletions to the repository, either by entity inside a coroutine or by url as
 * a plain call.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case

import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.domain.repository.BookmarkRepository

class DeleteBookmarkUseCase(
    private val bookmarkRepository: BookmarkRepository
) {

    suspend fun deleteBookmark(bookmarkEntity: BookmarkEntity){
        return bookmarkRepository.deleteBookmark(bookmarkEntity)
    }

    /**
     * Not a suspend function, so it runs on the caller's thread with no dispatcher switch here.
     */
    fun deleteBookmarkByUrl(url: String){
        return bookmarkRepository.deleteBookmarkByUrl(url)
    }
}
