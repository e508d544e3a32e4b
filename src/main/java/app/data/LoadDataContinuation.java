/*
 * Saved state for resuming DataRepository.loadConversationData. On resumption it records the
 * incoming value, sets the top bit of label and re-enters that method.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDataContinuation extends ContinuationImpl {

    public ConversationsState L$0;
    public int label;

    public final DataRepository owner;

    public Object result;
    public LoadDataContinuation(DataRepository dataRepository,
                                  Continuation owner) {
        super(owner);
        this.owner = dataRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Both arguments are passed as null, so this object alone carries state into the
        // re-entered call.
        return this.owner.loadConversationData(null, this);
    }
}
