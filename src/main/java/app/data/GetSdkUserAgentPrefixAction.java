/*
 * A one-argument suspending block that returns a user-agent prefix built from the owner's SDK
 * version, without suspending.
 */
package app.data;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GetSdkUserAgentPrefixAction extends SuspendLambda implements Function1<Object, Object> {

    public final ViewHolder owner;

    public GetSdkUserAgentPrefixAction(ViewHolder owner,
                                   Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    public final Continuation create(Continuation owner) {
        return new GetSdkUserAgentPrefixAction(
                this.owner,
                owner);
    }

    /**
     * Runs a fresh copy with the given continuation and returns the string directly.
     */
    public final Object invoke(Object obj) {
        return ((GetSdkUserAgentPrefixAction)
                create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The fixed literal is joined to sdkVersion. A null version yields the literal followed by
        // "null", and a non-String value throws ClassCastException.
        return "android/zendesk/" + (String) this.owner.sdkVersion;
    }
}
