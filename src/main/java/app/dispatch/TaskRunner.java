/*
 * Binds a j_2 target to one of four actions chosen by kind. Kind 0 passes it to AnalyticsClient.a,
 * kinds 1 and 2 call j_2.c and j_2.a, and any other value calls j_2.b. The target is fixed at
 * construction and reused on each run.
 */
package app.dispatch;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j_2;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final j_2 target;

    public TaskRunner(j_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsClient.a(this.target);
                return;
            case 1:
                j_2.c(this.target);
                return;
            case 2:
                j_2.a(this.target);
                return;
            default:
                j_2.b(this.target);
                return;
        }
    }
}
