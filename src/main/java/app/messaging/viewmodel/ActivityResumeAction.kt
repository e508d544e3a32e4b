/*
 * Suspends on the activity's resolveResumeAction and returns its result.
 */
package app.messaging.viewmodel

import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal suspend fun ActivityResumeAction(activity: MessagingActivity) = activity.resolveResumeAction()
