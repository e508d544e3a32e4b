/*
 * Runs as a coroutine body that sends the user from WelcomeActivity to SetLockActivity and closes
 * the welcome screen. create copies the captured activity into a fresh instance, invoke builds one
 * and runs invokeSuspend directly, and invokeSuspend starts the new activity and finishes the old
 * one without suspending.
 */
package app.dranenia;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.content.Intent;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity;
import com.jallania.applockpro.features.welcome.WelcomeActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WelcomeSetLockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity captured at construction; create passes it on, so every copy targets the same
     * WelcomeActivity.
     */
    public final WelcomeActivity this$0;

    public WelcomeSetLockCoroutine(WelcomeActivity welcomeActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = welcomeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WelcomeSetLockCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((WelcomeSetLockCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // invoke returns Unit itself rather than the result of invokeSuspend, which is also Unit
        // here.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any navigation runs.
        ResultKt.throwOnFailure(obj);
        WelcomeActivity welcomeActivity = this.this$0;
        Intent intent = new Intent(welcomeActivity, (Class<?>) SetLockActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        welcomeActivity.startActivity(intent);
        // finish() after startActivity removes the welcome screen, so Back from SetLockActivity
        // does not return to it.
        welcomeActivity.finish();
        return Unit.INSTANCE;
    }
}
