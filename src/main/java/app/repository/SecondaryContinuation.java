/*
 * Continuation frame for AlbumDetailViewModel.process that stores the resume result and label
 * between suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondaryContinuation extends ContinuationImpl {
    public Object result;
    public final AlbumDetailViewModel owner;
    public int label;

    public SecondaryContinuation(AlbumDetailViewModel albumDetailViewModel, Continuation continuation) {
        super(continuation);
        this.owner = albumDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // On resume, process is re-entered with null arguments and this frame, from which it
        // restores its saved state.
        return this.owner.process(null, null, this);
    }
}
