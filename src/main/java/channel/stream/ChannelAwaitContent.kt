package channel.stream

import io.ktor.utils.io.t_2
import rm.C_2

/**
 * A suspending block calling g(1) on the channel. ChannelInputStream runs it blocking when nothing
 * is buffered.
 */
class ChannelAwaitContent(
    val channel: t_2
) : suspend (C_2) -> Any? {
    override suspend fun invoke(scope: C_2): Any? {
        return channel.g(1)
    }
}
