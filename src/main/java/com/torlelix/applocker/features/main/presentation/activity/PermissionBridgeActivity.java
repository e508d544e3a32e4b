/*
 * Invisible trampoline activity that sends the user to a system settings screen. The "TAG" extra
 * picks the screen: 100 for drawing over other apps, 200 for usage access, and any other value
 * does nothing. For each launch it starts a watcher coroutine and posts a DelayedCheck to the
 * main-thread handler. Whatever result the settings screen returns, onActivityResult opens
 * MainActivity. onDestroy clears any checks still pending, and both launch helpers log the call
 * and ignore a null intent.
 */
package com.torlelix.applocker.features.main.presentation.activity;

import main.DelayedCheck;
import main.OverlayPermissionWatcher;
import main.UsagePermissionWatcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;


import java.util.List;

import util.ViewUtils;

import o3.g;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;


public final class PermissionBridgeActivity extends AppCompatActivity {
    /**
     * Bound to the main looper, so DelayedCheck always runs on the UI thread. onDestroy empties
     * this queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static final int DEFAULT_FLAG = 0;

    public final void openMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // The flag goes on before the launch, and the wrapper starts the intent from this
        // activity.
        intent.addFlags(67108864);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
    }

    @Override
    public final void onActivityResult(final int requestcode, int resultcode, Intent data) {

        super.onActivityResult(requestcode, resultcode, data);

        String string = new StringBuilder("PERM: onActivityResult requestcode ").append(requestcode).append(", resultcode: ").append(resultcode).append(", data:").append(data).toString();
        System.out.println((Object) string);

        // The result code is only logged here. MainActivity opens for a granted or a refused
        // permission alike.
        openMainActivity();

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewUtils.enabled = true;
        // Set before any content is shown, so the window takes neither focus nor touches while the
        // settings screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        ViewUtils.enabled = true;

        Intent intent = getIntent();
        // When the extra is missing, this falls back to 0, which hits the default branch and
        // launches nothing.
        int intExtra = intent.getIntExtra("TAG", 0);

        // 100 requests the overlay permission, 200 the usage access permission.
        switch (intExtra) {
            case 100:

                // Below API 23 the overlay branch does nothing, because Settings.canDrawOverlays
                // does not exist there.
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        // Nothing launches when overlay permission is already granted, so no
                        // result arrives and MainActivity is not opened from here.
                        if (!Settings.canDrawOverlays(getApplicationContext())) {
                            String string = "package:" + getPackageName();
                            Intent intent1 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(string));
                            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(this, intent1, 100);
                            // The watcher runs in a new scope on the Default dispatcher that is
                            // not tied to this activity, so finishing the activity does not cancel
                            // it.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OverlayPermissionWatcher(this, null));
                            // DelayedCheck gets the same request code as the settings launch and
                            // runs 100 ms later on the main thread.
                            handler.postDelayed(new DelayedCheck(100, this), 100L);
                        }
                    } catch (NoSuchMethodError e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 200:
                try {
                    Intent intent2 = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    Context applicationContext = getApplicationContext();

                    // Checks that some activity can handle the intent, so devices without the
                    // usage access screen get the toast and not a failed launch.
                    List<ResolveInfo> list = applicationContext.getPackageManager().queryIntentActivities(intent2, 65536);
                    if (list.size() > 0) {
                        try {

                            safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(this, intent2, 200);
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UsagePermissionWatcher(this, null));
                            handler.postDelayed(new DelayedCheck(200, this), 100L);

                            // Leaves the switch so that the toast after this block is shown only
                            // when no activity matched.
                            break;
                        } catch (SecurityException e) {
                            // Shows the same message as the no-match case when the launch is
                            // refused.
                            Toast.makeText(this, "Usage Access Settings not found. Please try to activate manually in Security Settings", 1).show();
                            break;
                        }
                    }

                    Toast.makeText(this, "Usage Access Settings not found. Please try to activate manually in Security Settings", 1).show();

                } catch (ActivityNotFoundException e) {
                    g.j();

                }
                break;
            default:

                break;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes all pending callbacks and messages, including any DelayedCheck
        // still queued.
        handler.removeCallbacksAndMessages(null);
    }

    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent makes the call a logged no-op, with no exception.
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is started from whatever context is passed in.
        context.startActivity(intent);
    }
}
