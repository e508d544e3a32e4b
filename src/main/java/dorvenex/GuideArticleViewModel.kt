/*
 * Holds the article viewer's state and one-off events. handleEvent turns user events into updates
 * on stateFlow, loads article content in viewModelScope coroutines, and sends URLs to open or
 * reload through a channel. The state carries a back history of URLs, the current URL and the
 * theme; navigation pushes onto the history and loadArticle pops from it.
 */
package dorvenex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ConversationEvents
import guidekit.GuideKit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import theme.MessagingTheme

internal class GuideArticleViewModel(
    internal val guideKit: GuideKit,
    private val messagingEventDispatcher: ConversationEvents
) : ViewModel() {

    /**
     * Starts as loading, with an empty history, an empty URL and the fallback theme.
     */
    internal val stateFlow = MutableStateFlow<ArticleViewState>(LoadingState(emptyList(), "", MessagingTheme.FALLBACK))
    val state = stateFlow.asStateFlow()

    /**
     * A channel made with Channel() has no buffer, so each send suspends until a collector of
     * events takes it.
     */
    internal val eventFlow = Channel<ArticleEvent>()
    val events = eventFlow.receiveAsFlow()

    fun handleEvent(event: GuideArticleViewerEvent) {
        when (event) {
            GuideArticleViewerEvent.Refresh -> loadArticle(forceReload = false)
            GuideArticleViewerEvent.ForceRefresh -> loadArticle(forceReload = true)
            is LoadArticle -> {
                viewModelScope.launch {
                    // Guide articles are shown in the viewer, any other link is passed on as OpenUrl
                    if (guideKit.isGuideArticle(event.url)) {
                        stateFlow.update { oldState ->
                            val isSameUrl = oldState.url == event.url
                            // The old URL is pushed only when it had finished loading and differs.
                            // Loading a and then following a link to b gives urls [a]; a second
                            // link to b leaves the history as it is.
                            NavigatingState(
                                if (oldState is LoadedState && !isSameUrl) {
                                    oldState.urls + oldState.url
                                } else {
                                    oldState.urls
                                },
                                event.url,
                                oldState.theme
                            )
                        }
                        // Content loads in its own coroutine, after the state already shows
                        // navigation.
                        viewModelScope.launch { loadArticleContent(event, false) }
                    } else {
                        eventFlow.send(OpenUrl(event.url))
                    }
                }
            }

            is RefreshTheme -> {
                val currentTheme = state.value.theme
                // Only a changed theme updates the state, keeping the history and the URL.
                if (event.theme != currentTheme) {
                    stateFlow.update { oldState -> oldState.copy(oldState.urls, oldState.url, event.theme) }
                }
            }

            // Retry goes through LoadArticle with the current URL, so a non-Guide URL is sent out
            // as OpenUrl instead.
            GuideArticleViewerEvent.Retry -> handleEvent(LoadArticle(state.value.url))
            is OpenAttachment -> {
                viewModelScope.launch { eventFlow.send(OpenUrl(event.attachment.url)) }
            }

            GuideArticleViewerEvent.Reload -> viewModelScope.launch { eventFlow.send(ReloadUrl(state.value.url)) }
        }
    }

    fun loadArticle(forceReload: Boolean) {
        // Takes the last URL of the history and loads it again
        val articleUrl = state.value.urls.lastOrNull()
        if (articleUrl != null) {
            // With urls [a, b] and url c, the new state is loading b with history [a].
            val newUrls: List<String> = state.value.urls.dropLast(1)
            stateFlow.update { oldState ->
                LoadingState(
                    newUrls,
                    articleUrl,
                    oldState.theme
                )
            }
            val event = LoadArticle(articleUrl)
            viewModelScope.launch { loadArticleContent(event, forceReload) }
        } else {
            // With an empty history there is nothing to load, and handleMissingArticle runs
            // instead.
            viewModelScope.launch { handleMissingArticle() }
        }
    }
}
