/*
 * Saved state for resuming DataRepository.loadConversationList. Each resumption stores the
 * incoming value, flags label's top bit and re-enters that method.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class LoadListContinuation extends ContinuationImpl {
    public List L$0;
    public int label;
    public final DataRepository owner;

    public Object result;
    public LoadListContinuation(DataRepository dataRepository, Continuation owner) {
        super(owner);
        this.owner = dataRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // The list argument is null, so only this object carries state back in.
        return this.owner.loadConversationList(null, this);
    }
}
