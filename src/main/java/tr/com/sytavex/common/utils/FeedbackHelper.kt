package tr.com.sytavex.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Sends the user's feedback by e-mail. */
object FeedbackHelper {
    /**
     * Opens the user's mail app on a new message with the feedback subject and the device
     * details as body; the chooser shows when several apps handle mail, and tells the user when
     * none does.
     */
    fun sendFeedback(context: Context, info: FeedbackInfo) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, info.subject)
            .putExtra(Intent.EXTRA_TEXT, info.body)
        context.startActivity(Intent.createChooser(intent, info.subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
