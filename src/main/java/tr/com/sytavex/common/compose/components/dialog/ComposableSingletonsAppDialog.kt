/*
 * Builds a set of fixed dialog layouts as internal composable functions, each returning the result
 * of one AppDialog call with hard-coded text, icons and buttons and with every click and dismiss
 * callback left empty. The two security-warning layouts wrap the dialog in a Surface filled with
 * the theme background color; the other four call AppDialog directly. The reward layouts add a
 * date chip through AppDialogPreviewRewardResultsChip and mark a phrase with emphasizedText and
 * emphasizedColor, while applyEmphasisToSubtitle is true in one and false in the other. The update
 * layout passes false for dismissOnClickOutside, dismissOnBackPress and the button's
 * dismissOnClick. The functions share no state and can be called in any order.
 */
package tr.com.sytavex.common.compose.components.dialog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.R
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.theme.customColors

// ---------------------------------------------------------------
// Security warning with VERTICAL orientation, on the theme background
// ---------------------------------------------------------------

@Composable
internal fun securityWarningDialog() =
    Surface(color = MaterialTheme.customColors.background) {
        // Vertical variant with three buttons: positive in the default type, negative as TEXT and
        // neutral as SECONDARY with its own background and text colors. All three set isFullWidth
        // to true. Only the positive and neutral buttons pass topPadding of 8.dp, so the negative
        // button takes whatever default DialogButton declares. The arguments are named, so their
        // order here does not decide where AppDialog places each button. dismissOnClickOutside is
        // false and onDismissRequest is empty, so nothing in this code reacts when the dialog is
        // asked to close.
        AppDialog(
            onDismissRequest = {},
            dismissOnClickOutside = false,
            icon = R.drawable.applock_logo,
            title = "Security Warning",
            subtitle = "Keep “Settings” locked",
            message = "Unlocking “Settings” can allow others to disable AppLock and leave your phone vulnerable",
            orientation = DialogButtonOrientation.VERTICAL,
            positiveButton =
                DialogButton(
                    text = "KEEP IT LOCKED",
                    isFullWidth = true,
                    topPadding = 8.dp,
                    onClick = {},
                ),
            negativeButton =
                DialogButton(
                    type = AppButtonType.TEXT,
                    text = "UNLOCK “SETTINGS”",
                    isFullWidth = true,
                    onClick = {},
                ),
            neutralButton =
                DialogButton(
                    type = AppButtonType.SECONDARY,
                    text = "Other",
                    backgroundColor = Color(0xFFA2A3A7),
                    textColor = Color.White,
                    isFullWidth = true,
                    topPadding = 8.dp,
                    onClick = {},
                ),
        )
    }

// ---------------------------------------------------------------
// Security warning with HORIZONTAL orientation (Keep It Locked / Other), on the theme background
// ---------------------------------------------------------------

@Composable
internal fun securityWarningHorizontalDialog() =
    Surface(color = MaterialTheme.customColors.background) {
        // Horizontal variant of the dialog above, with the same icon, title, subtitle and message,
        // but it passes no negativeButton, so only the positive and neutral buttons are supplied.
        // Both still set isFullWidth to true and topPadding to 8.dp, exactly as in the vertical
        // form, so how they share one row is left to AppDialog's handling of HORIZONTAL. The
        // warning strings are written out separately in both functions, so a wording change must
        // be made in each to keep the two variants matching.
        AppDialog(
            onDismissRequest = {},
            dismissOnClickOutside = false,
            icon = R.drawable.applock_logo,
            title = "Security Warning",
            subtitle = "Keep “Settings” locked",
            message = "Unlocking “Settings” can allow others to disable AppLock and leave your phone vulnerable",
            orientation = DialogButtonOrientation.HORIZONTAL,
            positiveButton =
                DialogButton(
                    text = "KEEP IT LOCKED",
                    isFullWidth = true,
                    topPadding = 8.dp,
                    onClick = {},
                ),
            neutralButton =
                DialogButton(
                    type = AppButtonType.SECONDARY,
                    text = "Other",
                    backgroundColor = Color(0xFFA2A3A7),
                    textColor = Color.White,
                    isFullWidth = true,
                    topPadding = 8.dp,
                    onClick = {},
                ),
        )
    }

// ---------------------------------------------------------------
// Preview: Reward Dialog — Next Draw Announced Soon
// ---------------------------------------------------------------

@Composable
internal fun nextDrawAnnouncedDialog() =
    AppDialog(
        onDismissRequest = {},
        title = "Next Draw Announced Soon",
        subtitle = "Check back later for the next raffle. If you earn raffles, we'll enter you automatically!",
        positiveButton =
            DialogButton(
                text = "Close and Continue",
                onClick = {},
            ),
    )

// ---------------------------------------------------------------
// Preview: Reward Dialog — You're A Winner!
// ---------------------------------------------------------------

@Composable
internal fun winnerDialog() =
    AppDialog(
        onDismissRequest = {},
        chip = { AppDialogPreviewRewardResultsChip("Jan 23", "RESULTS DATE") },
        title = "You're A \nWinner! 🏆",
        subtitle = "Check your email to claim your prize jd..xxxx@mail.example",
        emphasizedText = "jd..xxxx@mail.example",
        emphasizedColor = MaterialTheme.customColors.primary,
        applyEmphasisToSubtitle = true,
        positiveButton =
            DialogButton(
                text = "Close and Continue",
                onClick = {},
            ),
    )

// ---------------------------------------------------------------
// Preview: Reward Dialog — No Luck This Week 😓
// ---------------------------------------------------------------

@Composable
internal fun noLuckThisWeekDialog() =
    AppDialog(
        onDismissRequest = {},
        chip = { AppDialogPreviewRewardResultsChip("Jan 23", "RESULTS DATE") },
        title = "No Luck This Week 😓",
        subtitle = "Earn more entries for a chance to win cash every week!",
        emphasizedText = "every week!",
        emphasizedColor = MaterialTheme.customColors.onSecondary,
        applyEmphasisToSubtitle = false,
        positiveButton =
            DialogButton(
                text = "Close and Continue",
                onClick = {},
            ),
    )

// ---------------------------------------------------------------
// Preview: Result Dialog — Update Required
// ---------------------------------------------------------------

@Composable
internal fun updateRequiredDialog() =
    AppDialog(
        onDismissRequest = {},
        dismissOnClickOutside = false,
        title = "Update Required",
        subtitle = "A new version is available. Please update to continue using the app.",
        positiveButton =
            DialogButton(
                text = "Update Now",
                dismissOnClick = false,
                onClick = {},
            ),
        dismissOnBackPress = false,
    )
