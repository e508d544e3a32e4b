package app.coroutine;

import Tl.c_2;
import Tl.i_2;
import Tl.j_2;

import Vl.a_2;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedContinuation extends a_2 {
    public RestrictedContinuation(c_2 continuation2) {
        super(continuation2);
        // A null continuation is accepted; any other must carry exactly j_2.b, compared by
        // identity.
        if (continuation2 != null && continuation2.getContext() != j_2.b) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    @NotNull
    public i_2 getContext() {
        return j_2.b;
    }
}
