package app.data;

import app.coroutine.SuspendLambda;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;
import functions.Function1;
import models.Unit;
import intrinsics.CoroutineSingletons;

public final class GetSdkUserAgentPrefixAction extends SuspendLambda implements Function1 {

    public final ViewHolder owner;

    public GetSdkUserAgentPrefixAction(ViewHolder owner,
                                   Continuation2 continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    public final Continuation2 create(Continuation2 owner) {
        return new GetSdkUserAgentPrefixAction(
                this.owner,
                owner);
    }

    /**
     * Returns the value from invokeSuspend directly, so the caller receives the prefix string.
     */
    public final Object invoke(Object obj) {
        return ((GetSdkUserAgentPrefixAction)
                create((Continuation2) obj)).invokeSuspend(Unit.instance);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.throwIfFailure(obj);
        // sdkVersion must be null or a String. For example, "abc" gives "android/zendesk/abc", and
        // null gives "android/zendesk/null".
        return "android/zendesk/" + (String) this.owner.sdkVersion;
    }
}
