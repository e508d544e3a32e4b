/*
 * Coroutine body that reacts to a link tap by running the stored click callback. invoke makes a
 * fresh copy through create and runs it once. create ignores its scope argument and passes on only
 * the url, the callback and the launcher.
 */
package app.conversation2;

import kotlin.ResultKt;
import kotlin.text.StringsKt;
import app.messaging.screen.ScreenLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Runs the click callback for a link; tel:, mailto: and other links all use the same callback.
public final class OpenLinkContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScreenLauncher $launcher;
    public final Function0<Unit> $onClick;
    public final String $url;

    public OpenLinkContinuation(String url, Function0<Unit> onClick, ScreenLauncher screenLauncher, Continuation continuation) {
        super(2, continuation);
        this.$url = url;
        this.$onClick = onClick;
        this.$launcher = screenLauncher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ((OpenLinkContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        // Unit is returned whatever invokeSuspend produced.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new OpenLinkContinuation(this.$url, this.$onClick, this.$launcher, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the start value is a failure, before any callback runs.
        ResultKt.throwOnFailure($result);
        String url = $url;
        // The prefix tests are case-sensitive, so TEL: or MAILTO: fall through to the last branch,
        // which runs the same callback.
        if (StringsKt.startsWith(url, "tel:", false)) {
            // Any exception from the callback propagates out of invokeSuspend and through invoke.
            $onClick.invoke();
        } else if (StringsKt.startsWith(url, "mailto:", false)) {
            $onClick.invoke();
        } else {
            $onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
