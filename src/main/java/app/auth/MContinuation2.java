/*
 * Continuation for s_2.m. invokeSuspend records the resumed value, marks label with its sign bit
 * and re-enters s_2.m with owner, null and itself; query is an AnnouncementQuery slot not read
 * here.
 */
package app.auth;

import com.google.crypto.tink.internal.s_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import data.AnnouncementQuery;

public final class MContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public AnnouncementQuery query;
    public final s_2 owner;

    public MContinuation2(s_2 repositoryOperations, Continuation continuation) {
        super(continuation);
        this.owner = repositoryOperations;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return s_2.m(this.owner, null, this);
    }
}
