/*
 * Answers a broadcast by starting PanelStateDumpCoroutine with the context and a pending result on
 * a new IO coroutine scope, after turning away non-debuggable apps.
 */
package com.telmeto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the broadcast only in debuggable apps; otherwise answers with result code 0.
 */
class InitSdkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) {
            setResultCode(0)
            setResultData("Not debuggable app")
            return
        }

        // goAsync keeps the broadcast open after onReceive returns, and the pending result must be
        // finished later.
        val pendingResult = goAsync()

        CoroutineScope(Dispatchers.IO).launch {
            PanelStateDumpCoroutine(context, pendingResult)
        }
    }
}
