/*
 * Adapts one Runnable to three callback shapes: a plain run, a cancel that hands it to
 * IronSourceThreadManager$d.b, and a Task continuation. The continuation runs it and returns a
 * completed null-result Task, whatever the input task's outcome.
 */
package ads.dispatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.Hf;
import com.ironsource.environment.thread.IronSourceThreadManager$d;

import p.haeg.dashboard.a5_2;

public final class RunnableTaskAdapter implements a5_2.a_2, Hf.a_2, Continuation {

    public final Runnable runnable;

    public RunnableTaskAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void cancel() {
        IronSourceThreadManager$d.b(this.runnable);
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final Object then(Task task) {
        this.runnable.run();
        return Tasks.forResult(null);
    }
}
