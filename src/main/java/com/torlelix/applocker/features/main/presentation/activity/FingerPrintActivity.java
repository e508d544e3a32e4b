/*
 * Activity that handles an authentication request. In onCreate it makes its window pass touches
 * through, registers two observers on its lifecycle scope, and launches InitAction.
 * processAuthRequest runs AuthenticateAction on the IO dispatcher for a given request. Leaving the
 * screen by back press or stop ends the activity and removes its task, and onDestroy launches
 * DestroyAction before the superclass teardown.
 */
package com.torlelix.applocker.features.main.presentation.activity;

import result.ResultLauncher;

import kotlin.Unit;

import main.AuthRequest;
import main.BaseAuthActivity;
import main.SettingsObserver;
import main.ResultObserver;
import main.InitAction;
import main.DestroyAction;
import main.AuthenticateAction;

import kotlin.coroutines.Continuation;

import biometric.BiometricHelper;

import settings.SettingsDataManager;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwnerKt;

import i7.F_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class FingerPrintActivity extends BaseAuthActivity {

    public final String tag = "FingerPrintActivity";
    public SettingsDataManager settingsStore;

    public BiometricHelper helper;
    /**
     * Created as a field initializer, so it exists before onCreate runs.
     */
    public final ResultLauncher resultLauncher = new ResultLauncher(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        getWindow().getDecorView();

        super.onCreate(savedInstanceState);

        // With these flags the window takes no touch input, and touches pass to whatever lies
        // behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        LifecycleOwnerKt.getLifecycleScope(this).c(new SettingsObserver(this, null));
        LifecycleOwnerKt.getLifecycleScope(this).e(new ResultObserver(this, null));

        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitAction(this, null));

    }

    // Switches coroutine context to run the authentication action for the request.
    public static final Object processAuthRequest(FingerPrintActivity activity, AuthRequest request, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The action runs on the IO dispatcher, and the caller resumes on its own context
        // afterwards. The Default dispatcher fetched above does not affect this call.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new AuthenticateAction(activity, request, null), continuation);
        // The suspension marker is passed through. Any completed result is replaced by Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }


    public final void logStart() {

        o3.g logger;
        F_2.f();
        logger = P7.a_2.c(tag);
        Object[] objArr = new Object[0];
        o3.g.k(objArr);

    }

    @Override
    public final void onBackPressed() {

        o3.g logger;
        logger = P7.a_2.c(tag);
        Object[] objArr = new Object[0];
        o3.g.i(objArr);

        // Removes the whole task, not just this activity, so it does not stay in the recent tasks
        // list.
        finishAndRemoveTask();

        // Zero resources turn off the exit animation.
        overridePendingTransition(0, 0);
    }


    @Override
    public final void onDestroy() {

        F_2.f();

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DestroyAction(this, null));


        o3.g logger = P7.a_2.c("ADS_TAG");
        Object[] objArr = new Object[0];
        o3.g.k(objArr);

        // Called last, after DestroyAction has been launched on the lifecycle scope.
        super.onDestroy();
    }

    @Override
    public final void onStop() {

        o3.g logger;

        super.onStop();

        logger = P7.a_2.c(tag);
        Object[] objArr = new Object[0];
        o3.g.i(objArr);

        logStart();
        // Any stop, such as the user switching away, ends the activity, so it never waits in the
        // background to be resumed.
        finishAndRemoveTask();

    }

    public static final int DEFAULT_CODE = 0;
}
