/*
 * Suspends on the activity's resolveStartupAction and returns its result.
 */
package app.messaging.viewmodel

import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal suspend fun ActivityStartupAction(activity: MessagingActivity) = activity.resolveStartupAction()
