/*
 * Handles a broadcast by starting FingerPrintActivity through a PendingIntent that is built and
 * sent at once; failures while building or sending it are caught and only logged.
 */
package com.torlelix.applocker.features.main.presentation.receiver;

import debug.DebugChecks;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.torlelix.applocker.features.main.presentation.activity.FingerPrintActivity;


public final class FingerPrintReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        DebugChecks.tag("FingerPrintActivity").i(new Object[0]);
        if (intent != null) {
            intent.getBooleanExtra("inter", false);
        }
        DebugChecks.check();
        // A null context throws here, outside the try block, so that failure is not swallowed by
        // the catch below.
        Intrinsics.checkNotNull(context);
        try {
            Intent intent2 = new Intent(context, FingerPrintActivity.class);
            intent2.setFlags(268435456);
            // API 31 and newer get a different flag value; the fixed request code 56 means
            // repeated broadcasts map to the same PendingIntent.
            int DEFAULT_FLAG2 = Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
            PendingIntent activity = PendingIntent.getActivity(context.getApplicationContext(), 56, intent2, DEFAULT_FLAG2);
            activity.send();
        } catch (Exception e) {
            DebugChecks.tag("FingerPrintActivity").i(new Object[0]);
        }
    }
}
