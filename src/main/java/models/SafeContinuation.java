package models;

import app.json.tree.Scope;
import app.ui.util.Continuation2;
import app.ui.util.CoroutineContext;
import app.ui.util.EmptyCoroutineContext;

/**
 * The context is always empty.
 */
public final class SafeContinuation implements Continuation2 {
    public Continuation2 delegate;
    public Object result;
    public Scope scope;

    @Override // app.ui.util.Continuation2
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.instance;
    }

    @Override // app.ui.util.Continuation2
    public final void resumeWith(Object obj) {
        // The result is stored, not forwarded. The delegate is cleared on every resume.
        this.delegate = null;
        this.result = obj;
    }
}
