/*
 * A one-argument suspending block that builds a user-agent string from the host app's name,
 * version and device details. It never suspends and returns the string directly.
 */
package app.data;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import text.FileNameFormatter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BuildUserAgentAction extends SuspendLambda implements Function1<Object, Object> {

    public final ViewHolder owner;

    public BuildUserAgentAction(ViewHolder owner,
                         Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    public final Continuation create(Continuation owner) {
        return new BuildUserAgentAction(
                this.owner,
                owner);
    }

    /**
     * Each call makes a fresh copy bound to the given continuation and runs its body at once.
     */
    public final Object invoke(Object obj) {
        return ((BuildUserAgentAction)
                create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // secondStyle must hold a HostAppInfo, or this cast throws ClassCastException.
        HostAppInfo hostAppInfo = (HostAppInfo)this.owner.secondStyle;
        // If both helpers append their arguments in call order, name "App", version "2.0", maker
        // "Maker", model "M1" and OS "14" give "App/2.0 (Maker M1; Android 14)".
        StringBuilder builder = FileNameFormatter.startBuilder(hostAppInfo.appName,
                "/",
                hostAppInfo.appVersion,
                " (",
                hostAppInfo.deviceManufacturer);
        FileNameFormatter.appendTo(builder, " ", hostAppInfo.deviceModel, "; Android ", hostAppInfo.deviceOperatingSystemVersion);
        builder.append(")");
        return builder.toString();
    }
}
