/*
 * Keeps the bookmark list for a screen and sends insert, delete and update requests to their use
 * cases in coroutines on the IO dispatcher. When a write returns, changeBookmarkLiveData gets true
 * so that observers can react. The three writes run independently, with no ordering between them.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.extension.SingleLiveEvent
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.DeleteBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.GetAllBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.InsertBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.UpdateBookmarkUseCase

class BookmarkViewModel(
    getAllBookmarkUseCase: GetAllBookmarkUseCase,
    private val insertBookmarkUseCase: InsertBookmarkUseCase,
    private val deleteBookmarkUseCase: DeleteBookmarkUseCase,
    private val updateBookmarkUseCase: UpdateBookmarkUseCase
) : ViewModel() {
    /**
     * Fetched once when the view model is built. The use case itself is not kept as a field.
     */
    val bookmarkList = getAllBookmarkUseCase.getAllBookmark()

    // Data change listener
    var changeBookmarkLiveData = SingleLiveEvent<Boolean>()

    /**
     * Returns the launched Job, which is cancelled with viewModelScope. If the insert throws, no
     * change is posted.
     */
    fun insertBookmark(bookmarkEntity: BookmarkEntity) = viewModelScope.launch(Dispatchers.IO) {
        insertBookmarkUseCase.insertBookmark(bookmarkEntity)
        // Posted rather than set directly because this runs on an IO thread, and only after the
        // insert returns.
        changeBookmarkLiveData.postValue(true)
    }

    fun deleteBookmark(bookmarkEntity: BookmarkEntity) = viewModelScope.launch(Dispatchers.IO) {
        deleteBookmarkUseCase.deleteBookmark(bookmarkEntity)
        changeBookmarkLiveData.postValue(true)
    }

    fun updateBookmark(bookmarkEntity: BookmarkEntity) = viewModelScope.launch(Dispatchers.IO) {
        updateBookmarkUseCase.updateBookmark(bookmarkEntity)
        changeBookmarkLiveData.postValue(true)
    }
}
