/*
 * A two-argument suspending block that hands one fixed list to a repository's submitList and
 * completes without suspending.
 */
package app.data;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SubmitListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataRepository repository;
    public final ArrayList list;

    public SubmitListAction(DataRepository repository,
                     ArrayList list,
                     Continuation owner) {
        super(2, owner);
        this.repository = repository;
        this.list = list;
    }
    /**
     * The scope argument is ignored. The copy shares the same list object rather than a copy of
     * it.
     */
    @Override
    public final Continuation create(Object obj, Continuation owner) {
        return new SubmitListAction(this.repository, this.list, owner);
    }
    /**
     * Returns Unit whatever the body returns, so callers get no result from the submission.
     */
    public final Object invoke(Object obj, Object obj1) {
        SubmitListAction action = (SubmitListAction) create((CoroutineScope) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A failed incoming result has already thrown on the line above, so submitList is reached
        // only when that result is not a failure.
        repository.submitList(this.list);
        return Unit.INSTANCE;
    }
}
