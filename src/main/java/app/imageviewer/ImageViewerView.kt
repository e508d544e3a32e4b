/*
 * Shows one image under a conversation header, driven by ImageViewerRendering updates.
 * Construction inflates the layout, finds the header and image views, and then renders once. Each
 * later render replaces the rendering, reapplies window insets, hands the header its reducer and
 * loads the state's uri. The image comes from Coil's memory cache when present, and otherwise from
 * an enqueued request whose Disposable is kept so that detaching can cancel it.
 */
package app.imageviewer

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.memory.MemoryCache
import coil.request.Disposable
import coil.request.ImageRequest
import conversation.model.ConversationFunctions
import edge.InsetEdge
import image.ImageLoaderProvider
import insets.applyWindowInsets
import ui.Renderer
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import zendesk.ui.android.conversation.header.ConversationHeaderView

class ImageViewerView(activity: ImageViewerActivity) : FrameLayout(
    activity,
    null,
    0,
    0,
), Renderer<ImageViewerRendering> {
    /**
     * Holds the last enqueued request; a cache hit or a null uri leaves it unchanged.
     */
    var imageRequest: Disposable? = null

    var rendering: ImageViewerRendering = ImageViewerRendering(ImageViewerRendering.Builder())

    /**
     * Created once, so every render passes the same reducer instance to the header.
     */
    val headerListener = ConversationReducer(this, 0)

    val header: ConversationHeaderView

    val imageView: ImageView

    init {
        activity.theme.applyStyle(2132083616, false)
        View.inflate(activity, 2131559127, this)
        header = findViewById(2131364501)
        imageView = findViewById(2131364503)
        // Runs after both lookups because render uses header and imageView.
        render(ConversationFunctions(5) as (ImageViewerRendering) -> ImageViewerRendering)
    }

    override fun render(renderingUpdate: (ImageViewerRendering) -> ImageViewerRendering) {
        // The update gets the old rendering and its result replaces it entirely.
        rendering = renderingUpdate(rendering)
        applyWindowInsets(this, InsetEdge.BOTTOM, InsetEdge.HORIZONTAL)
        header.a(headerListener)
        val uri = rendering.state.uri
        // A null uri skips loading and leaves the image view as it was.
        if (uri != null) {
            val imageLoader = ImageLoaderProvider.getImageLoader(context)

            // Show the image straight from the memory cache when it is already there.
            val cachedImage = imageLoader.memoryCache?.get(MemoryCache.Key(uri))?.bitmap
            if (cachedImage != null) {
                imageView.setImageBitmap(cachedImage)
            } else {
                // The cache key is the uri itself, matching the lookup above, so a finished load
                // is found on a later render.
                val request = ImageRequest.Builder(context)
                    .data(uri)
                    .memoryCacheKey(MemoryCache.Key(uri))
                    .target(imageView)

                val authorizationToken = rendering.state.authorizationToken
                // The token is sent unchanged as the Authorization header value, and only when
                // present.
                if (authorizationToken != null) {
                    request.addHeader("Authorization", authorizationToken)
                }
                imageRequest = imageLoader.enqueue(request.build())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing cancels an unfinished load so it does not write into a detached view.
        imageRequest?.dispose()
    }
}
