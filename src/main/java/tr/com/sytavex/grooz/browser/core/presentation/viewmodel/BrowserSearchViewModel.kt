/*
 * Drives a browser screen: it turns a typed query into a search URL, tracks page loading, keeps
 * bookmarks and history in the database, and relays clear-data requests. Lasting screen state goes
 * out through uiState, while toasts, snackbars and clear requests go through oneTimeEvent. The
 * page callbacks set the flow: onPageStarted sets Loading, records history and checks the
 * bookmark, and onPageFinished sets PageLoaded and then checks the bookmark again. Database work
 * runs on IO, and state writes switch back to Main.
 */
package tr.com.sytavex.grooz.browser.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.Helper
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager
import tr.com.sytavex.grooz.browser.core.utils.Helper.getSearchEngineFromShared
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.DeleteBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.GetAllBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.bookmark.domain.use_case.InsertBookmarkUseCase
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.DeleteHistoryUseCase
import tr.com.sytavex.grooz.browser.features.history.domain.use_case.InsertHistoryUseCase

class BrowserSearchViewModel(
    private val browserSharedManager: BrowserSharedManager,
    private val analyticsFacade: AnalyticsFacade,
    private val insertBookmarkUseCase: InsertBookmarkUseCase,
    private val deleteBookmarkUseCase: DeleteBookmarkUseCase,
    private val getBookmarkUseCase: GetAllBookmarkUseCase,
    private val insertHistoryUseCase: InsertHistoryUseCase,
    private val deleteHistoryUseCase: DeleteHistoryUseCase,
) : ViewModel() {

    /**
     * All states share one StateFlow slot, so each new value replaces the last one. When the URL
     * is non-null, the BookmarkState from a bookmark check lands after PageLoaded and overwrites
     * it.
     */
    sealed class UiState {
        object Loading : UiState()
        data class LoadUrl(val url: String) : UiState()
        object PageLoaded : UiState()
        data class BookmarkState(val isBookmarked: Boolean) : UiState()
    }

    /**
     * In ShowToast, status is true after a bookmark is added and false after one is removed.
     */
    sealed class OneTimeEvent{
        data class ShowToast(val status:Boolean) : OneTimeEvent()
        data class ShowSnackbar(val message:String) : OneTimeEvent()
        object ClearCache : OneTimeEvent()
        object ClearCookies : OneTimeEvent()
        object ClearHistory : OneTimeEvent()
    }


    /**
     * The slot starts as Loading, before any page has been reported.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay, an event sent while nothing is collecting is lost. The buffer lets tryEmit
     * hand the three clear requests to a collector.
     */
    private val _oneTimeEvent : MutableSharedFlow<OneTimeEvent> = MutableSharedFlow(extraBufferCapacity = 3)
    val  oneTimeEvent : SharedFlow<OneTimeEvent> = _oneTimeEvent.asSharedFlow()


    // Function to check if a URL is already bookmarked
    private fun checkUrlAddBookmark(url: String?) {
        // For a null url the coroutine still starts, but it does nothing and leaves the state
        // unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            url?.let { nonNilUrl ->
                val bookmark = getBookmarkUseCase.getBookmarkForUrl(nonNilUrl)
                withContext(Dispatchers.Main) {
                    // The value is true only when the use case returns a bookmark for this exact
                    // url string.
                    _uiState.value = UiState.BookmarkState(bookmark != null)
                }
            }
        }
    }

    private fun addHistory(title: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val history = HistoryEntity(historyName = title, historyUrl = url)
            insertHistoryUseCase.insertHistory(history)
        }
    }

    // Function to add or remove a bookmark
    fun addAndRemoveBookmark(isBookmarked: Boolean, name: String?, url: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // isBookmarked is the caller's current view. When it is true and url is null, nothing
            // is deleted, but the false toast is still emitted.
            if (isBookmarked) {
                if (url != null) {
                    deleteBookmarkUseCase.deleteBookmarkByUrl(url)
                }
                withContext(Dispatchers.Main) {
                    _oneTimeEvent.emit(OneTimeEvent.ShowToast(false))
                }
            } else if (name != null && url != null) {
                val bookmarkEntity = BookmarkEntity(bookmarkName = name, bookmarkUrl = url)
                insertBookmarkUseCase.insertBookmark(bookmarkEntity)
                withContext(Dispatchers.Main) {
                    _oneTimeEvent.emit(OneTimeEvent.ShowToast(true))
                }
            }
            // The check runs again after the change so uiState matches the database. It runs in
            // its own coroutine, so it finishes after this block.
            checkUrlAddBookmark(url)
        }
    }


    // Function to perform a search based on a query string
    fun handleSearch(query: String) {
        viewModelScope.launch {
            // When offline, uiState is left as it was and only a snackbar is emitted. With no
            // replay, the snackbar is lost if nothing is collecting.
            if (Helper.checkForInternet(browserSharedManager.context)) {
                val search = getSearchEngineFromShared(browserSharedManager).searchUrl
                // The encoded query is appended to the engine's searchUrl prefix.
                val searchUrl = search + URLEncoder.encode(query, "UTF-8")
                // For the query "a b", URLEncoder gives "a+b", so LoadUrl carries searchUrl
                // followed by a+b.
                _uiState.value = UiState.LoadUrl(searchUrl)
            } else {
                _oneTimeEvent.emit(OneTimeEvent.ShowSnackbar("Internet not connected"),)
            }
        }
    }

    // Function called when a page starts loading
    fun onPageStarted(url: String?, title: String?) {
        // Loading is set before the null checks, so every page start resets the state.
        _uiState.value = UiState.Loading
        // History is written and the bookmark is checked only when both url and title are
        // non-null.
        url?.let { nonNilUrl ->
            title?.let { nonNilTitle ->
                checkUrlAddBookmark(nonNilUrl)
                addHistory(nonNilTitle, nonNilUrl)
            }
        }
    }

    // Function called when a page finishes loading
    fun onPageFinished(url: String?, title: String?) {
        // The event is tracked whether or not url is null.
        analyticsFacade.trackEvent(AnalyticsEvent.WebpageLoaded)
        _uiState.value = UiState.PageLoaded
        checkUrlAddBookmark(url)
    }

    // Function called when an error occurs during page loading
    fun onReceivedError() {
        analyticsFacade.trackEvent(AnalyticsEvent.WebpageError)
    }

    // clear cache
    fun clearCache(){
        // Each clear action runs only when its matching flag in browserSharedManager is set.
        if(browserSharedManager.isClearCache){
            // tryEmit does not suspend. Its Boolean result is ignored, so the event is dropped if
            // the buffer is full.
            _oneTimeEvent.tryEmit(OneTimeEvent.ClearCache)
        }
    }

    //clear cookies
    fun clearCookies(){
        if(browserSharedManager.isClearCookies){
            _oneTimeEvent.tryEmit(OneTimeEvent.ClearCookies)
        }
    }

    //clear history
    fun clearHistory(){
        if(browserSharedManager.isClearHistory){
            // The deletion is launched and not awaited, so the ClearHistory event below can reach
            // a collector before the rows are gone.
            viewModelScope.launch(Dispatchers.IO) {
                deleteHistoryUseCase.deleteAllHistory()
            }
            _oneTimeEvent.tryEmit(OneTimeEvent.ClearHistory)

        }
    }

}
