/*
 * Puts a player object (q_2) and a view (u_2) behind the MediaPlayerBase operations of loading a
 * source, play, pause, seek, volume, stop and release. The constructor builds the player once,
 * registers a PlayerListener and binds the view, and every later method works on that one final
 * player field. setSource replaces the whole playlist with a single item built from the Uri,
 * dropping earlier holders and shuffle entries before adding the new one. release stops the
 * progress ticker, tears down the player, its listeners and surface, and unbinds the view; no
 * method here builds a new player afterwards.
 */
package player;

import B2.t_2;
import B2.w_2;

import Ii.o_2;
import Ii.r_2;

import K2.B_2;
import K2.m_2;
import K2.p_2;

import Ki.c_2;

import Li.s_2;

import Pi.I_2;
import Pi.N_2;
import Pi.q_2;

import Q0.k_2;

import Tj.u_2;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import bj.e0_2;

import dispatch.Dispatcher;

import app.dispatch10.d_2;
import app.dispatch10.f_2;

import handlers.MainHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import playback.MediaPlayerBase;
import playback.ProgressTicker;

import tasks.Tasks;

import xa.F_2;
import xa.H_2;
import xa.a0_2;

public final class MediaPlayerView extends MediaPlayerBase {

    public final q_2 player;

    public final u_2 playerView;

    public MediaPlayerView(Context context) {
        m_2 builder = new m_2(context, 1);
        // The builder's l flag is passed negated to this check and then set to true, so the
        // builder counts as used once the player is built from it.
        Li.a_2.i(!builder.l);
        builder.l = true;
        player = new q_2(builder);
        PlayerListener listener = new PlayerListener(this);
        player.o.a(listener);
        playerView = new u_2(context);
        playerView.setPlayer(player);
        // The view displays the player but shows no built-in controller, so playback is driven
        // only through the methods of this class.
        playerView.setUseController(false);
    }

    @Override
    public final void seekTo(long pos) {
        final q_2 player = this.player;
        player.getClass();
        // Seeks within the item at the current index that m0 returns, so only the position
        // changes, not the item.
        player.X(player.m0(), pos, false);
    }

    @Override
    public final long getDuration() {
        return player.t0();
    }

    @Override
    public final long getCurrentPosition() {
        return player.o0();
    }

    @Override
    public final void setSource(Uri source) {
        t_2 resolver = new t_2();
        F_2 listConstant = H_2.c;
        a0_2 emptyList = a0_2.f;
        List emptyKeys = Collections.emptyList();
        a0_2 emptyItems = a0_2.f;
        w_2 configBuilder = new w_2();
        r_2 itemDefaults = r_2.a;
        // A null Uri gives a media item with no local configuration rather than an exception at
        // this point.
        Ii.q_2 localConfig = source != null ? new Ii.q_2(source, null, null, emptyKeys, emptyItems, -9223372036854775807L) : null;
        Ii.t_2 mediaItem = new Ii.t_2("", new o_2(resolver), localConfig, new Ii.p_2(configBuilder), Ii.w_2.B, itemDefaults);
        final q_2 player = this.player;
        player.getClass();
        a0_2 mediaItems = H_2.D(mediaItem);
        player.Q0();
        ArrayList pairs = new ArrayList<>();
        // Each item is converted once through player.t, and the results are kept in the same order
        // as the items.
        for (int i = 0; i < mediaItems.e; i++) {
            Ii.t_2 item = (Ii.t_2) mediaItems.get(i);
            pairs.add(player.t.a(item));
        }
        player.Q0();
        player.s0(player.j0);
        player.o0();
        player.K++;
        ArrayList mediaSourceHolders = player.r;
        // Existing holders are cleared only when there are any, so a first call skips the shuffle
        // rebuild.
        if (!mediaSourceHolders.isEmpty()) {
            // Drop every existing holder and compact the shuffle indices that pointed at them.
            int removeCount = mediaSourceHolders.size();
            // Removing from the end means each remove touches the last element, so no indices
            // shift during the loop.
            for (int x = removeCount - 1; x >= 0; x--) {
                mediaSourceHolders.remove(x);
            }
            e0_2 shuffleOrder = player.O;
            int[] indices = shuffleOrder.b;
            int[] copy = new int[indices.length - removeCount];
            int convergedIndex = 0;
            int skippedCount = 0;
            // Entries pointing at removed holders are skipped and the rest move down by
            // removeCount; for example indices [2,0,3,1] with removeCount 2 become [0,1], and
            // negative entries are copied unchanged.
            while (convergedIndex < indices.length) {
                int currentIndex = indices[convergedIndex];
                if (currentIndex >= 0 && currentIndex < removeCount) {
                    skippedCount++;
                } else {
                    copy[convergedIndex - skippedCount] = currentIndex >= 0 ? currentIndex - removeCount : currentIndex;
                }
                convergedIndex++;
            }
            // The new shuffle order's Random is seeded from the old one's next value, so shuffling
            // carries on from the old seed.
            player.O = new e0_2(copy, new Random(shuffleOrder.a.nextLong()));
        }
        ArrayList cachedMediaSourceList = new ArrayList<>();
        // Holders are inserted from index 0 upward; the list is empty at this point, so they end
        // up in the same order as pairs.
        for (int i = 0; i < pairs.size(); i++) {
            Pi.H_2 entry = new Pi.H_2((bj.a_2) pairs.get(i), player.s);
            cachedMediaSourceList.add(entry);
            Pi.p_2 holder = new Pi.p_2(entry.b, entry.a);
            mediaSourceHolders.add(i, holder);
        }
        player.O = player.O.a(cachedMediaSourceList.size());
        N_2 timeline = new N_2(mediaSourceHolders, player.O);
        boolean isTimelineEmpty = timeline.p();
        int windowCount = timeline.d;
        if (!isTimelineEmpty && -1 >= windowCount) {
            throw new B2.r_2();
        }
        int startIndex = timeline.a(player.J);
        I_2 playbackInfo = player.A0(player.j0, timeline, player.B0(timeline, startIndex, -9223372036854775807L));
        int currentState = playbackInfo.e;
        // State 1 and a start index of -1 keep the state from A0; otherwise a non-empty timeline
        // with startIndex below windowCount gives 2 and anything else gives 4. For example, one
        // item with startIndex 0 and windowCount 1 gives 2.
        if (startIndex != -1 && currentState != 1) {
            if (!timeline.p() && startIndex < windowCount) {
                currentState = 2;
            } else {
                currentState = 4;
            }
        }
        I_2 update = q_2.z0(playbackInfo, currentState);
        long startPositionUs = s_2.N(-9223372036854775807L);
        e0_2 shuffleOrder = player.O;
        Pi.s_2 message = new Pi.s_2(cachedMediaSourceList, shuffleOrder, startIndex, startPositionUs);
        // Message 17 hands the new sources, shuffle order and start position to player.n, and b()
        // sends it.
        player.n.i.a(17, message).b();
        // The third argument is true only when the first period id in b.a changes and the previous
        // timeline's p() returns false.
        player.O0(update, 0, !player.j0.b.a.equals(update.b.a) && !player.j0.a.p(), 4, player.p0(update), -1, false);
    }

    @Override
    public final View getView() {
        return playerView;
    }

    @Override
    public final void stop() {
        q_2 player = this.player;
        player.Q0();
        // After L0(null), d0 is replaced with a new c_2 built from the empty list constant.
        player.L0(null);
        Object emptyCues = c_2.b;
        a0_2 immutableList = a0_2.f;
        long currentPositionUs = player.j0.s;
        player.d0 = new c_2(immutableList);
    }

    @Override
    public final void play() {
        q_2 player = this.player;
        player.getClass();
        player.Q0();
        player.N0(1, true);
    }

    @Override
    public final void pause() {
        q_2 player = this.player;
        player.getClass();
        player.Q0();
        player.N0(1, false);
    }

    @Override
    public final boolean isPlaying() {
        q_2 player = this.player;
        // True only when v0() is 3, u0() is true and j0.n is 0; any other combination reports not
        // playing.
        if (player.v0() == 3 && player.u0()) {
            player.Q0();
            if (player.j0.n == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void prepare() {
        player.D0();
    }

    @Override
    public final void setVolume(float volume) {
        q_2 player = this.player;
        player.Q0();
        // The volume is passed through s_2.h with bounds 0.0 and 1.0. The result is stored, sent
        // as message 32 and announced as event 22 only when it differs from the current b0, so
        // repeated equal values send nothing.
        final float finalVolume = s_2.h(volume, 0.0f, 1.0f);
        if (player.b0 != finalVolume) {
            player.b0 = finalVolume;
            player.n.i.a(32, finalVolume).b();
            p_2 volumeEvent = new p_2(finalVolume, 1);
            player.o.h(22, volumeEvent);
        }
    }

    @Override
    public final float getVolume() {
        q_2 player = this.player;
        player.Q0();
        return player.b0;
    }

    @Override
    public final void release() {
        // The callback is cleared and the ticker is stopped on every path it could run from: the
        // running flag, the task and the main-thread handler. This keeps progress updates from
        // firing on a released player.
        callback = null;
        ProgressTicker ticker = progressTicker;
        ticker.running.set(false);
        Dispatcher.INSTANCE.getClass();
        Tasks.cancel(ticker, true);
        MainHandler.handler.removeCallbacks(ticker);
        final q_2 player = this.player;
        player.getClass();
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player)))
                .append(" [AndroidXMedia3/1.7.1] [").append(s_2.b).append("] [");
        HashSet registeredModules = Ii.u_2.a;
        String registeredModulesText;
        synchronized (Ii.u_2.class) {
            registeredModulesText = Ii.u_2.b;
        }
        Li.a_2.s(builder.append(registeredModulesText).append("]").toString());
        player.Q0();
        player.D.r();
        player.E.d(false);
        player.F.d(false);
        Pi.u_2 internalPlayer = player.n;
        boolean released;
        // The internal player is checked and asked to stop while holding its lock; if its E flag
        // is already set or its thread has died, the stop counts as done without sending message
        // 7.
        synchronized (internalPlayer) {
            if (!internalPlayer.E && internalPlayer.k.getThread().isAlive()) {
                internalPlayer.i.e(7);
                internalPlayer.w0(new B_2(internalPlayer, 2), internalPlayer.v);
                released = internalPlayer.E;
            } else {
                released = true;
            }
        }

        // Event 10 goes to the listeners only when the stop did not finish.
        if (!released) {
            player.o.h(10, new L2.e_2(15));
        }

        player.o.f();
        player.l.a.removeCallbacksAndMessages(null);
        d_2 listenerSource = player.w;
        Qi.e_2 eventTarget = player.u;
        CopyOnWriteArrayList listeners = ((f_2) listenerSource).c.a;
        // Only listeners whose b is this player's u object are flagged and removed; a
        // CopyOnWriteArrayList iterates over a snapshot, so removing during the loop is allowed.
        for (fj.b_2 listener : (CopyOnWriteArrayList<fj.b_2>) listeners) {
            if (listener.b == eventTarget) {
                listener.c = true;
                listeners.remove(listener);
            }
        }

        I_2 current = player.j0;
        if (current.p) {
            player.j0 = current.a();
        }

        // j0 is replaced step by step: set to state 1, rebuilt with c from its own b, then q is
        // set from s and r to 0.
        I_2 idle = q_2.z0(player.j0, 1);
        player.j0 = idle;
        I_2 reset = idle.c(idle.b);
        player.j0 = reset;
        reset.q = reset.s;
        player.j0.r = 0L;
        Qi.e_2 analytics = player.u;
        Li.p_2 handlerWrapper = analytics.i;
        Li.a_2.j(handlerWrapper);
        handlerWrapper.c(new k_2(analytics, 3));
        player.F0();
        // The surface is released and the field nulled, so a second release does not release the
        // same surface again.
        Surface surface = player.T;
        if (surface != null) {
            surface.release();
            player.T = null;
        }

        player.d0 = c_2.b;
        // The view is detached last, after the player has been torn down.
        playerView.setPlayer(null);
    }
}
