package app.data;

import app.coroutine.SuspendLambda;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;
import functions.Function2;
import java.util.ArrayList;
import models.Unit;
import coroutines.CoroutineScope;
import intrinsics.CoroutineSingletons;

/**
 * Submits a fixed list to the repository.
 */
public final class SubmitListAction extends SuspendLambda implements Function2 {
    public final DataRepository repository;
    public final ArrayList list;

    /**
     * The list is stored as a reference, so create and every copy share the same list.
     */
    public SubmitListAction(DataRepository repository,
                     ArrayList list,
                     Continuation2 owner) {
        super(2, owner);
        this.repository = repository;
        this.list = list;
    }
    @Override
    public final Continuation2 create(Object obj, Continuation2 owner) {
        return new SubmitListAction(this.repository, this.list, owner);
    }
    /**
     * The result of invokeSuspend is dropped, and invoke always returns Unit.
     */
    public final Object invoke(Object obj, Object obj1) {
        SubmitListAction action = (SubmitListAction) create((CoroutineScope) obj, (Continuation2) obj1);
        Unit unit = Unit.instance;
        action.invokeSuspend(unit);
        return unit;
    }
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.throwIfFailure(obj);
        // The list is passed on without a copy, so later changes to it affect what was submitted.
        repository.submitList(this.list);
        return Unit.instance;
    }
}
