package app.data;

import app.conversation3.ConnectionStatusEvent;
import app.coroutine.SuspendLambda;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;
import functions.Function2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import models.Unit;
import coroutines.CoroutineScope;
import intrinsics.CoroutineSingletons;

/**
 * Submits the conversations of the source list, leaving out ConnectionStatusEvent entries.
 */
public final class FilterTypingEventsAction extends SuspendLambda implements Function2 {
    public final DataRepository repository;
    public final ConversationsState source;

    public FilterTypingEventsAction(DataRepository repository,
                             ConversationsState source,
                             Continuation2 owner) {
        super(2, owner);
        this.repository = repository;
        this.source = source;
    }
    @Override
    public final Continuation2 create(Object obj, Continuation2 owner) {
        return new FilterTypingEventsAction(this.repository, this.source, owner);
    }
    /**
     * The result of invokeSuspend is dropped, and invoke always returns Unit.
     */
    public final Object invoke(Object obj, Object obj1) {
        FilterTypingEventsAction action = (FilterTypingEventsAction) create((CoroutineScope) obj, (Continuation2) obj1);
        Unit unit = Unit.instance;
        action.invokeSuspend(unit);
        return unit;
    }
    /**
     * Builds a new list and leaves the source untouched. Order is kept, and an empty source
     * submits an empty list.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.throwIfFailure(obj);
        // If getConversations returns null, the cast succeeds but iterator() throws a
        // NullPointerException.
        Iterable iterable = (Iterable) this.source.getConversations();
        Collection collection = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!(next instanceof ConnectionStatusEvent)) {
                collection.add(next);
            }
        }
        // The list is handed over without a copy, so changes the repository makes to it are not
        // seen by source.
        repository.submitList((ArrayList) collection);
        return Unit.instance;
    }
}
