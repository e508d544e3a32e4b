/*
 * Continuation state for App.syncUserIdWithServer, holding its label and last result. On resume it
 * sets the label's top bit, the resumption flag, and re-enters that function with itself.
 */
package app.injection;

import com.jallania.applockpro.App;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppStartContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final App app;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return App.syncUserIdWithServer(app, this);
    }

    public AppStartContinuation(App app, ContinuationImpl continuation) {
        super(continuation);
        this.app = app;
    }
}
