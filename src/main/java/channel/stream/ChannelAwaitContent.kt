package channel.stream

import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block calling awaitContent(1) on the channel. ChannelInputStream runs it blocking when nothing
 * is buffered.
 */
class ChannelAwaitContent(
    val channel: ByteReadChannel
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return channel.awaitContent(1)
    }
}
