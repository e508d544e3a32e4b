/*
 * Stores a kind, a target and a boolean, and when run applies that boolean to the target chosen by
 * kind. This lets the action be handed to anything that accepts a Runnable. Most kinds pass target
 * and flag to a static helper. Kinds 2, 3 and the fallback update enabledState on a player core
 * and notify its listeners. Kind 9 drives a web playback dispatcher and its media session. The
 * target must match the type its kind casts to, otherwise run throws.
 */
package app.dispatch6

import android.content.Context
import android.webkit.WebView
import app.adplayer.AdPlayerHolder
import app.adplayerenv.AdPlayerEnv
import app.mediaenv.MediaEnv
import app.mediaplayer.FlagEvent
import app.mediaplayer.PlayerHolder
import app.playerbridge.PlayerBridge
import app.playerenv.PlayerEnv
import app.reporting.ErrorReporter
import app.videobridge.VideoBridge
import app.webplayback.WebPlaybackController
import com.applovin.impl.q4_2
import com.applovin.impl.s8_2
import com.inmobi.media.kh_2
import com.ironsource.Jf_2
import com.smaato.sdk.ng.vpaid.u_2
import p.haeg.dashboard.qi_2

class DeferredActionRunnable(
    val kind: Int,
    val target: Any?,
    val enabled: Boolean,
) : Runnable {

    override fun run() {
        when (kind) {

            0 -> kh_2.a(target as Context?, enabled)

            1 -> qi_2.q(target as qi_2?, enabled)

            2 -> {
                val bridge = target as PlayerBridge
                val level = MediaEnv.level
                val core = (bridge.player as PlayerHolder).core
                // Only notify listeners (event 23) when the flag actually changes
                if (core.enabledState != enabled) {
                    // The state is written before listeners are notified, so a listener that reads
                    // core.enabledState sees the new value.
                    core.enabledState = enabled
                    // The second FlagEvent argument is 1 here, 3 in kind 3 and 7 in the fallback,
                    // which tells the three branches apart inside event 23.
                    val event = FlagEvent(enabled, 1)
                    core.listeners.send(23, event)
                }
            }

            3 -> {
                val bridge = target as VideoBridge
                val level = PlayerEnv.level
                val core = bridge.holder.core
                if (core.enabledState != enabled) {
                    core.enabledState = enabled
                    val event = FlagEvent(enabled, 3)
                    core.listeners.send(23, event)
                }
            }

            4 -> q4_2.k(target as q4_2?, enabled)

            5 -> s8_2.d(target as WebView?, enabled)

            6 -> Jf_2.c(target as Runnable?, enabled)

            7 -> com.mbridge.msdk.system.a_2.d(target as com.mbridge.msdk.system.a_2?, enabled)

            8 -> {
                val listenerJob = target as u_2
                listenerJob.H.fireVolumeChange(enabled)
            }

            9 -> {
                val controller = target as WebPlaybackController
                try {
                    val player = controller.player
                    // With no player attached, the branch does nothing.
                    if (player != null) {
                        val dispatcher = player.dispatcher

                        dispatcher.enabledState = enabled

                        val manager = dispatcher.mediaSessionManager
                        if (manager != null) {
                            val callback = manager.callback

                            // true pauses through the session callback and false resumes play.
                            // manager.update then runs only while manager.active holds true.
                            if (enabled) {
                                callback.pause()
                            } else {
                                callback.play()
                            }

                            if (manager.active.get()) {
                                manager.update(enabled)
                            }
                        } else {
                            // Without a media session manager, the dispatcher is refreshed
                            // instead.
                            dispatcher.refresh()
                        }
                    }
                } catch (e: Throwable) {
                    // Any Throwable from this branch is reported and swallowed, so run never
                    // throws it to its caller.
                    ErrorReporter.report(e)
                }
            }

            else -> {
                // Every kind above 9, and any negative kind, casts target to this template type.
                val template = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
                val level = AdPlayerEnv.level
                val core = (template.d as AdPlayerHolder).core
                if (core.enabledState != enabled) {
                    core.enabledState = enabled
                    val event = FlagEvent(enabled, 7)
                    core.listeners.send(23, event)
                }
            }
        }
    }
}
