package app.injection;

import Ol.D_2;

import com.jallania.applockpro.App;

/**
 * Logs eventName once per invocation. Nothing retries if logging throws.
 */
public final class LogAnalyticsEventCoroutine extends Vl.i_2 implements dm.g_2 {
    public final App app;
    public final String eventName;
    @Override
    public final Tl.c_2 create(Object value, Tl.c_2 completion) {
        LogAnalyticsEventCoroutine $this$create = new LogAnalyticsEventCoroutine(app, eventName, completion);
        return $this$create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LogAnalyticsEventCoroutine coroutine = (LogAnalyticsEventCoroutine) create(p1, ((Tl.c_2) p2));
        D_2 unit = D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Ul.a_2 coroutineSuspended = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0($result);
        // The application context avoids holding an activity while logging.
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(app.getApplicationContext())
                .a
                .zzO(eventName);
        return D_2.a;
    }

    public LogAnalyticsEventCoroutine(App app, String eventName, Tl.c_2 continuation) {
        super(2, continuation);
        this.app = app;
        this.eventName = eventName;
    }
}
