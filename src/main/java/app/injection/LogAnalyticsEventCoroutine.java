/*
 * Suspend lambda that sets the Firebase Analytics user ID from the application context, using the
 * string held in eventName. It completes in one step without suspending and returns Unit.
 */
package app.injection;

import com.jallania.applockpro.App;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogAnalyticsEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final App app;
    /**
     * This string is passed to setUserId, so it acts as the user ID, not as an event name.
     */
    public final String eventName;
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a new instance with the same App and string for each run.
        LogAnalyticsEventCoroutine $this$create = new LogAnalyticsEventCoroutine(app, eventName, completion);
        return $this$create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LogAnalyticsEventCoroutine coroutine = (LogAnalyticsEventCoroutine) create(p1, ((Continuation) p2));
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Uses the application context, so a short-lived activity context is never held.
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(app.getApplicationContext())
                .setUserId(eventName);
        return Unit.INSTANCE;
    }

    public LogAnalyticsEventCoroutine(App app, String eventName, Continuation continuation) {
        super(2, continuation);
        this.app = app;
        this.eventName = eventName;
    }
}
