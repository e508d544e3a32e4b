/*
 * Runs one of a fixed set of parameterless actions, picked by the integer kind given at
 * construction. Most kinds call a static entry point on another class and return at once. Kind 16
 * walks the shared list of active ConversationsListScreenState views to refresh their layers.
 * Kinds 22 and 23 resume or pause the SessionManager session and swallow any Throwable. Kinds 12
 * and 19, which include every instance built from a TaskSource, do nothing when run.
 */
package app.dispatch;

import ui.PlaybackSource;
import ui.ConversationsListScreenState;

import android.os.Build;

import com.applovin.impl.t7_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.E3_2;
import com.inmobi.media.F5_2;
import com.inmobi.media.Sk_2;
import com.inmobi.media.Yk_2;
import com.inmobi.media.ai_2;
import com.inmobi.sdk.InMobiSdk;
import com.vungle.ads.internal.AnalyticsClient;

import tasks.TaskSource;

import io.bidmachine.AdRequest;
import io.bidmachine.SessionManager;

import p.haeg.w.k3_2$b;

import collection.ScreenList;

public final class ActionRunnable implements Runnable {
    /**
     * Set once in the constructor; values 0 to 23 have their own case and any other value goes to
     * the default branch.
     */
    public final int kind;

    /**
     * The source argument is not stored; every instance built here gets kind 19, which run handles
     * as a plain return.
     */
    public ActionRunnable(TaskSource source) {
        this(19);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsClient.a();
                return;
            case 1:
                E3_2.a();
                return;
            case 2:
                F5_2.H();
                return;
            case 3:
                F5_2.F();
                return;
            case 4:
                F5_2.N();
                return;
            case 5:
                F5_2.P();
                return;
            case 6:
                F5_2.L();
                return;
            case 7:
                F5_2.J();
                return;
            case 8:
                Sk_2.b();
                return;
            case 9:
                Yk_2.d();
                return;
            case 10:
                ai_2.c();
                return;
            case 11:
                InMobiSdk.b();
                return;
            case 12:
                // Kind 12 breaks out of the switch, so run ends without calling anything.
                break;
            case 13:
                // This case ends with break rather than return; both leave run at once, since
                // nothing follows the switch.
                k3_2$b.c();
                break;
            case 14:
                k3_2$b.a();
                return;
            case 15:
                k3_2$b.b();
                return;
            case 16: {
                // Below API 30 each view re-reads the layout-bounds flag; otherwise every view is refreshed.
                ScreenList views = ConversationsListScreenState.activeViews;
                // Other code that locks the same list cannot change its content or size while the
                // loop runs. The size is read once, so the loop covers the views present on entry.
                synchronized (views) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    int index = 0;
                    if (sdkInt < 30) {
                        Object[] content = views.content;
                        int size = views.size;
                        for (; index < size; index++) {
                            ConversationsListScreenState view = (ConversationsListScreenState) content[index];
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            Class cachedClass = ConversationsListScreenState.cachedClass;
                            view.setShowLayoutBounds(PlaybackSource.isLayoutBoundsEnabled());
                            // The root's layers are redrawn only when the flag really changed,
                            // e.g. false to true. Views whose setting already matched are left
                            // alone.
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                ConversationsListScreenState.invalidateLayers(view.getRoot());
                            }
                        }
                    } else {
                        Object[] content = views.content;
                        int size = views.size;
                        // From API 30 on no flag is compared, and each view's root layers are
                        // invalidated unconditionally.
                        for (; index < size; index++) {
                            ConversationsListScreenState.invalidateLayers(((ConversationsListScreenState) content[index]).getRoot());
                        }
                    }
                }
                return;
            }
            case 17:
                com.mbridge.msdk.config.component.common.util.d_2.d();
                return;
            case 18:
                t7_2.c();
                return;
            case 20:
                // Kind 20 calls AdRequest.j and then falls into case 19, whose only statement is
                // return.
                AdRequest.j();
                // falls through
            case 19:
                return;
            case 21:
                AdRequest.e();
                return;
            case 22:
                // Any Throwable from getting or resuming the session is caught and dropped, so a
                // failure here does not propagate out of run.
                try {
                    SessionManager.get().resume();
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 23:
                try {
                    SessionManager.get().pause();
                    return;
                } catch (Throwable th2) {
                    return;
                }
            default:
                // Any kind without a case, such as 24 or -1, only reads this static field and
                // returns.
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }

    /**
     * The kind is not range-checked; an unknown value is accepted and later takes the default
     * branch.
     */
    public ActionRunnable(int i) {
        this.kind = i;
    }

    private final void idle() {
    }

    private final void skip() {
    }
}
