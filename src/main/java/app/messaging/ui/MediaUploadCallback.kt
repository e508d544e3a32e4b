/*
 * Acts as a four-argument function that passes an upload on to a MediaCallback delegate.
 */
package app.messaging.ui

import app.messaging.content.SenderType
import app.messaging.content.SourceType
import app.messaging.conversation.MediaCallback
import app.messaging.screen.ScreenTrackers

class MediaUploadCallback(val delegate: MediaCallback, val index: Int) :
    (String, SourceType, String, SenderType) -> Unit {
    override fun invoke(
        uri: String,
        size: SourceType,
        source: String,
        sourceType: SenderType
    ) {
        // Both index branches read ScreenTrackers.tracker and then call delegate.upload with uri,
        // size and sourceType. The source string is not passed to the delegate.
        when (index) {
            0 -> {
                ScreenTrackers.tracker
                delegate.upload(uri, size, sourceType)
            }
            else -> {
                ScreenTrackers.tracker
                delegate.upload(uri, size, sourceType)
            }
        }
    }
}
