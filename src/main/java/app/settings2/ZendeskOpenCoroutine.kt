/*
 * Opens Zendesk messaging after preparing the support context, catching and logging any exception
 * thrown while opening so it does not reach the caller.
 */
package app.settings2

import android.content.Context
import app.support.ZendeskSupportRepository
import kotlinx.coroutines.CoroutineScope
import logging.LoggerHolder
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import zendesk.android.Zendesk

/**
 * Prepares support, then opens Zendesk messaging; failures to open it are logged.
 */
internal suspend fun CoroutineScope.openZendeskMessaging(
    messagingHelper: ZendeskSupportRepository,
    context: Context
) {
    messagingHelper.prepareSupportContext()
    // If the activity fails to open, the dismiss flag below is never set; exceptions from the
    // preparation call above are not caught here.
    val result = runCatching {
        Zendesk.instance.messaging.showMessagingActivity(context)
        PreventDismissHelper.mainPreventDismissSetTrue()
    }

    result.exceptionOrNull()?.let {
        LoggerHolder.tag("Sub Settings Screen")
        LoggerHolder.logException(it, "Unable to open Zendesk messaging")
    }
}
