/*
 * Wraps the repository's bookmark reads: the full list is delivered as a cold flow that emits
 * loading and then either success or error, while a single url lookup returns directly.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tr.com.sytavex.common.utils.Resource
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.domain.repository.BookmarkRepository

class GetAllBookmarkUseCase(
    private val bookmarkRepository: BookmarkRepository
) {

    /**
     * flowOn runs the repository read on the IO dispatcher; any Exception it throws becomes an
     * error with an empty message instead of ending the flow.
     */
    fun getAllBookmark() = flow {
        emit(Resource.loading(""))
        try {
            emit(Resource.success(bookmarkRepository.getAllBookmark()))
        }catch (e: Exception){
            emit(Resource.error(""))
        }
    }.flowOn(Dispatchers.IO)

    fun getBookmarkForUrl(url: String): BookmarkEntity? {
        return bookmarkRepository.getBookmarkForUrl(url)
    }
}
