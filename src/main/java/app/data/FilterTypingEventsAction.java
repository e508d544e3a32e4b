/*
 * A two-argument suspending block that filters a state's conversations and hands what is left to a
 * repository. It completes without suspending.
 */
package app.data;

import app.conversation3.ConnectionStatusEvent;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Submits the conversations of the source list, leaving out ConnectionStatusEvent entries.
 */
public final class FilterTypingEventsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataRepository repository;
    public final ConversationsState source;

    public FilterTypingEventsAction(DataRepository repository,
                             ConversationsState source,
                             Continuation owner) {
        super(2, owner);
        this.repository = repository;
        this.source = source;
    }
    /**
     * The scope argument is ignored. The copy shares the same repository and source.
     */
    @Override
    public final Continuation create(Object obj, Continuation owner) {
        return new FilterTypingEventsAction(this.repository, this.source, owner);
    }
    /**
     * Always returns Unit and discards whatever invokeSuspend returns.
     */
    public final Object invoke(Object obj, Object obj1) {
        FilterTypingEventsAction action = (FilterTypingEventsAction) create((CoroutineScope) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The input comes from getConversations(), not from the conversations field, so a
        // subclass's getter decides what is filtered.
        Iterable iterable = (Iterable) this.source.getConversations();
        // Order is kept. An empty input, or one made only of status events, still submits an empty
        // list rather than skipping the call.
        Collection collection = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!(next instanceof ConnectionStatusEvent)) {
                collection.add(next);
            }
        }
        // Only the new list is passed, so the source list itself is not changed here.
        repository.submitList((ArrayList) collection);
        return Unit.INSTANCE;
    }
}
