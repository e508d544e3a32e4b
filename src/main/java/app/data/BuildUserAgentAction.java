package app.data;

import app.coroutine.SuspendLambda;
import app.ui.util.Continuation2;
import app.util2.BaseEncoder;
import functions.Function1;
import models.Unit;
import text.FileNameFormatter;
import intrinsics.CoroutineSingletons;

public final class BuildUserAgentAction extends SuspendLambda implements Function1 {

    public final ViewHolder owner;

    public BuildUserAgentAction(ViewHolder owner,
                         Continuation2 continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    public final Continuation2 create(Continuation2 owner) {
        return new BuildUserAgentAction(
                this.owner,
                owner);
    }

    public final Object invoke(Object obj) {
        return ((BuildUserAgentAction)
                create((Continuation2) obj)).invokeSuspend(Unit.instance);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        BaseEncoder.throwIfFailure(obj);
        // owner.secondStyle must hold a HostAppInfo, or the cast throws.
        HostAppInfo hostAppInfo = (HostAppInfo)this.owner.secondStyle;
        // The pieces are passed in the order they appear in the string: name, then version, then
        // device details inside the parenthesis.
        StringBuilder builder = FileNameFormatter.startBuilder(hostAppInfo.appName,
                "/",
                hostAppInfo.appVersion,
                " (",
                hostAppInfo.deviceManufacturer);
        FileNameFormatter.appendTo(builder, " ", hostAppInfo.deviceModel, "; Android ", hostAppInfo.deviceOperatingSystemVersion);
        // Closes the parenthesis opened by " (", so it has to come after all the device details.
        builder.append(")");
        return builder.toString();
    }
}
