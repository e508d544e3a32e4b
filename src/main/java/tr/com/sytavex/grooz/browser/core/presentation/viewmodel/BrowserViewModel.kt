/*
 * Turns UI requests about tabs and navigation into TabViewState events for an observer. Each
 * public method launches a coroutine in viewModelScope on Dispatchers.IO and posts one event to
 * the shared tabViewState, and nothing else is kept between calls. Because each post runs in its
 * own coroutine on a thread pool, two calls made back to back are not bound to arrive in call
 * order.
 */
package tr.com.sytavex.grooz.browser.core.presentation.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.extension.SingleLiveEvent
import tr.com.sytavex.grooz.browser.core.presentation.view_state.TabViewState
import tr.com.sytavex.grooz.browser.features.tab.data.Tab

class BrowserViewModel : ViewModel() {

    /**
     * Every method writes to this one channel, so observers branch on the TabViewState subtype to
     * decide what to do.
     */
    val tabViewState = SingleLiveEvent<TabViewState>()

    /**
     * isBackground is passed through unchanged inside AddTab.
     */
    fun addTab(tab: Tab, isBackground: Boolean) {
        // postValue is used rather than setting the value directly because this block runs off the
        // main thread. If the ViewModel is cleared before the coroutine runs, viewModelScope
        // cancels it and no event is posted.
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.AddTab(tab, isBackground))
        }
    }

    fun addNewHomeTab() {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.AddNewHomeTab)
        }
    }

    fun tabCancelled() {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.TabCanceled)
        }
    }

    fun goBackBrowserHomeFragment() {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.GoBackBrowserHomeFragment)
        }
    }

    fun openBookmarkFragment() {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.OpenBookmarkFragment)
        }
    }

    fun openHistoryFragment() {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.OpenHistoryFragment)
        }
    }

    fun openSettingsFragment() {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.OpenSettingsFragment)
        }
    }

    fun searchUrl(tab: Tab) {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.SearchUrl(tab))
        }
    }

    fun searchHistoryUrl(tab: Tab) {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.SearchBookmarkUrl(tab))
        }
    }


    fun searchBookmarkUrl(tab: Tab) {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.SearchBookmarkUrl(tab))
        }
    }

    /**
     * position is forwarded without a range check, so the observer must handle an index outside
     * its tab list.
     */
    fun tabSelected(position: Int){
        viewModelScope.launch(Dispatchers.IO){
            tabViewState.postValue(TabViewState.TabSelected(position))
        }
    }

    /**
     * The bitmap is handed on in TabBitmap with no scaling or copying here.
     */
    fun tabBitmap(bitmap: Bitmap){
        viewModelScope.launch(Dispatchers.IO){
            tabViewState.postValue(TabViewState.TabBitmap(bitmap))
        }
    }

    fun allTabRemove() {
        viewModelScope.launch(Dispatchers.IO) {
            tabViewState.postValue(TabViewState.AllTabRemove)
        }
    }

    fun allTabCancelled(){
        viewModelScope.launch(Dispatchers.IO){
            tabViewState.postValue(TabViewState.AllTabCancelled)
        }
    }

}
