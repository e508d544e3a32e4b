/*
 * Packs many small deferred tasks into one Runnable: the constructor stores a kind and a target
 * object, and run casts the target to the type that kind expects and performs the matching step.
 * Most kinds hand the target to a static method of another class. A few do the work inline: saving
 * a preferences-backed queue, completing a pending result, refreshing UI widgets, or finishing
 * knock-indicator setup. A mismatched target throws ClassCastException, and any kind above 28
 * takes the default branch.
 */
package app.dispatch;

import storage.SharedPreferencesQueue;

import completion.CompletionHolder;

import widgets.ActionPanel;
import widgets.NavigationHost;

import logging.Logger;
import logging.LoggerHolder;

import android.content.SharedPreferences;

import androidx.media3.ui.PlayerView;

import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView;
import com.jallania.applockpro.features.overlay.new_overlay.indicator.KnockIndicator;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.B0_2;
import com.inmobi.media.Ci_2;
import com.inmobi.media.E2_2;
import com.inmobi.media.L4_2;
import com.inmobi.media.Lo_2;
import com.inmobi.media.V8;
import com.inmobi.media.Y5_2;
import com.inmobi.media.a2_2;
import com.inmobi.media.so_2;
import com.inmobi.media.xi_2;
import com.vungle.ads.internal.load.g_2;
import com.vungle.ads.internal.w2_2;

import java.util.ArrayDeque;
import java.util.ArrayList;

import p.haeg.dashboard.b1_2;
import p.haeg.w.b1_2$a;
import p.haeg.dashboard.de_2;
import p.haeg.w.de_2$b;
import p.haeg.dashboard.fd;
import p.haeg.w.fd$b$a;
import p.haeg.dashboard.h1_2;
import p.haeg.w.h1_2$b;
import p.haeg.dashboard.kt;
import p.haeg.dashboard.ld_2;
import p.haeg.dashboard.m1_2;
import p.haeg.w.m1_2$b$a;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    /**
     * Kept for the life of the runnable and cast on each run; its required type depends on kind.
     */
    public final Object target;

    public RunnableDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                w2_2.a((w2_2) this.target);
                return;
            case 1:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
            case 2:
                // Persists the queued entries as one separator-joined string.
                SharedPreferencesQueue preferencesQueue = (SharedPreferencesQueue) this.target;
                ArrayDeque arrayDeque = (ArrayDeque) preferencesQueue.queue;
                // The queue's monitor is held for the whole write, so other code locking the queue
                // cannot add or remove entries while the string is built and committed.
                synchronized (arrayDeque) {
                    SharedPreferences.Editor edit = ((SharedPreferences) preferencesQueue.preferences).edit();
                    String str = (String) preferencesQueue.key;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String str2 : (ArrayDeque<String>) preferencesQueue.queue) {
                        stringBuilder.append(str2);
                        // The separator follows every entry, including the last. Entries "a" and
                        // "b" with separator ";" give "a;b;", and an empty queue stores an empty
                        // string.
                        stringBuilder.append((String) preferencesQueue.separator);
                    }
                    // commit writes to storage synchronously on the calling thread, so this task
                    // blocks until the write finishes.
                    edit.putString(str, stringBuilder.toString()).commit();
                }
                return;
            case 3:
                CompletionHolder completionHolder = (CompletionHolder) this.target;
                completionHolder.intent.getAction();
                // Completes the pending result with a null value.
                completionHolder.completion.trySetResult(null);
                return;
            case 4:
                g_2.h((g_2) this.target);
                return;
            case 5:
                int count = IndicatorView.indicators;
                ((IndicatorView) this.target).refresh();
                return;
            case 6:
                KnockIndicator knockIndicator = (KnockIndicator) this.target;
                boolean unlockMode = knockIndicator.unlockMode;
                ArrayList indicators = knockIndicator.indicators;
                // In unlock mode the list is rebuilt when its size differs from the expected
                // count, e.g. 3 present against 4 expected. Outside unlock mode, an empty list
                // gets a placeholder instead. Otherwise the indicators are left as they are.
                if (unlockMode && indicators.size() != knockIndicator.expectedIndicatorCount) {
                    Logger logger = LoggerHolder.logger;
                    // The logger is shared, so its tag is set again before every message.
                    logger.setTag("KnockIndicator");
                    logger.info("Post setup: reinitializing indicators");
                    knockIndicator.rebuildIndicators();
                } else if (!knockIndicator.unlockMode && indicators.isEmpty()) {
                    Logger logger = LoggerHolder.logger;
                    logger.setTag("KnockIndicator");
                    logger.info("Post setup: adding placeholder for unlock mode");
                    knockIndicator.addUnlockPlaceholder();
                }
                // This completion message is logged on every run, whichever branch was taken.
                Logger logger = LoggerHolder.logger;
                logger.setTag("KnockIndicator");
                logger.info("Indicator initialization completed");
                return;
            case 7:
                B0_2.a((B0_2) this.target);
                return;
            case 8:
                Ci_2.a((Ci_2) this.target);
                return;
            case 9:
                E2_2.a((E2_2) this.target);
                return;
            case 10:
                L4_2.a((L4_2) this.target);
                return;
            case 11:
                Lo_2.a((Lo_2) this.target);
                return;
            case 12:
                // The static method lives on V8 while the target is cast to Y5_2, so this kind
                // needs a Y5_2 target.
                V8.a((Y5_2) this.target);
                return;
            case 13:
                a2_2.a((a2_2) this.target);
                return;
            case 14:
                so_2.c((so_2) this.target);
                return;
            case 15:
                xi_2.a((xi_2) this.target);
                return;
            case 16:
                ((ActionPanel) this.target).setCollapsed(false);
                return;
            case 17:
                ((NavigationHost) this.target).refresh();
                return;
            case 18:
                ((PlayerView) this.target).invalidate();
                return;
            case 19:
                com.vungle.ads.internal.omsdk.c_2.a((com.vungle.ads.internal.omsdk.c_2) this.target);
                return;
            case 20:
                b1_2.n((b1_2) this.target);
                return;
            case 21:
                b1_2$a.a((b1_2$a) this.target);
                return;
            case 22:
                de_2.K((de_2) this.target);
                return;
            case 23:
                de_2$b.a((de_2$b) this.target);
                return;
            case 24:
                // The helper lives on fd$b$a but the target is cast to fd, so this kind needs an
                // fd target.
                fd$b$a.a((fd) this.target);
                return;
            case 25:
                h1_2.N((h1_2) this.target);
                return;
            case 26:
                h1_2$b.b((h1_2$b) this.target);
                return;
            case 27:
                kt.b((kt) this.target);
                return;
            case 28:
                ld_2.n((ld_2) this.target);
                return;
            default:
                // Kind 29 and any other unlisted value land here, so such a runnable needs an m1_2
                // target.
                m1_2$b$a.a((m1_2) this.target);
                return;
        }
    }
}
