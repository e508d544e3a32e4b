/*
 * A two-argument suspending block that, when run in a coroutine scope, starts two child coroutines
 * for a fragment and then returns at once.
 */
package app.presentation;

import kotlin.coroutines.Continuation;

import app.util2.BaseEncoder;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationListObserver extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConversationListFragment fragment;
    public Object scope;

    public ConversationListObserver(ConversationListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * The first argument is kept as the scope that invokeSuspend later launches into.
     */
    public final Continuation create(Object obj, Continuation owner) {

        ConversationListObserver conversationListObserver = new ConversationListObserver(this.fragment, owner);
        conversationListObserver.scope = obj;
        return conversationListObserver;
    }

    /**
     * Builds a fresh copy holding the scope, runs it, and returns Unit regardless of what the body
     * returns.
     */
    public final Object invoke(Object obj, Object obj1) {
        ConversationListObserver observer = (ConversationListObserver) create((CoroutineScope) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Neither launch is awaited here, so both children may run concurrently and keep running
        // after this body returns.
        BuildersKt.launch(coroutineScope,
                null,
                null,
                new ContextProvider(this.fragment, null),
                3);
        // ConversationListUpdater is launched second, but launch order alone does not decide which
        // child runs first.
        BuildersKt.launch(coroutineScope,
                null,
                null,
                new ConversationListUpdater(this.fragment, null),
                3);
        return Unit.INSTANCE;
    }
}
