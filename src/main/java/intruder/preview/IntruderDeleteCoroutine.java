package intruder.preview;

import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity;
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The intruder delete as a coroutine block (compiled form), for launchers that pass the block
 * itself; it runs intruderDeleteCoroutine once.
 */
public final class IntruderDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SpyPreviewFragment fragment;
    public final IntruderEntity entity;

    public IntruderDeleteCoroutine(SpyPreviewFragment fragment, IntruderEntity entity, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IntruderDeleteCoroutine(this.fragment, this.entity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IntruderDeleteCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (IntruderDeleteCoroutineKt.intruderDeleteCoroutine(this.fragment, this.entity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
