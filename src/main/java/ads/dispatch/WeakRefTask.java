/*
 * Runnable that passes a weakly held reference, a flag and a runner to wu.a, either directly or
 * with an extra 300L first argument, depending on kind.
 */
package ads.dispatch;

import java.lang.ref.WeakReference;

import p.haeg.dashboard.a5_2;
import p.haeg.dashboard.wu;

public final class WeakRefTask implements Runnable {
    public final int kind;

    public final WeakReference reference;

    public final boolean flag;

    public final a5_2 runner;

    public WeakRefTask(WeakReference weakReference, boolean z, a5_2 runner, int i) {
        this.kind = i;
        this.reference = weakReference;
        this.flag = z;
        this.runner = runner;
    }

    @Override
    public final void run() {
        // Kind 0 uses the three-argument overload; every other value uses the four-argument one
        // with 300L.
        switch (this.kind) {
            case 0:
                wu.a(this.reference, this.flag, this.runner);
                return;
            default:
                wu.a(300L, this.reference, this.flag, this.runner);
                return;
        }
    }
}
