package app.lock;

import app.coroutine.Continuation2;
import functions.Function1;

public final class ReadyContinuation extends Continuation2 {
    public Function1 scope;
    public boolean flag;
    public Object result;
    public int label;

    public ReadyContinuation(app.ui.util.Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return ScreenAdsCoroutine.loadAdIfEnabled(false, null, this);
    }
}
