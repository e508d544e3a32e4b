package app.repository;

import app.coroutine.Continuation2;

/**
 * Carries AlbumDetailViewModel.process state across a suspension. Only result and label are kept.
 */
public final class SecondaryContinuation extends Continuation2 {
    public Object result;
    public final AlbumDetailViewModel owner;
    public int label;

    public SecondaryContinuation(AlbumDetailViewModel albumDetailViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = albumDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Resumes with null arguments, so anything process needs on re-entry must live in this
        // continuation.
        return this.owner.process(null, null, this);
    }
}
