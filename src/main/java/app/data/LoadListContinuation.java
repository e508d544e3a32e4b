package app.data;

import app.coroutine.Continuation2;
import java.util.List;

/**
 * Saved state for a suspended loadConversationList call; L$0 keeps a list across a suspension.
 */
public final class LoadListContinuation extends Continuation2 {
    public List L$0;
    public int label;
    public final DataRepository owner;

    public Object result;
    public LoadListContinuation(DataRepository dataRepository, Continuation2 owner) {
        super(owner);
        this.owner = dataRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this call as a resumption.
        this.label |= 0x80000000;
        return this.owner.loadConversationList(null, this);
    }
}
