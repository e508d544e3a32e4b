/*
 * Lays out a fixed stack of four InfoCard rows in a full-width column with 25/20 dp padding and 16
 * dp between cards. The caller supplies every title and hint plus one shared onClick callback.
 * Only the first and fourth cards are clickable, and each reports its position (0 or 3) through
 * that callback, so one handler can tell them apart.
 */
package app.ui.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import infocard.InfoCard
import app.reward.detail.RewardDetailInfoCardData

@Composable
internal fun ColumnScope.InfoCardContent(
    primaryText: String,
    primaryHint: String,
    primaryIcon: String,
    onClick: (Int) -> Unit,
    secondaryText: String,
    secondaryHint: String,
    tertiaryText: String,
    tertiaryHint: String,
    quaternaryText: String,
    quaternaryHint: String,
    rewardDetail: RewardDetailInfoCardData?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // remember keyed on onClick returns the same wrapper lambda on each recomposition, so
        // InfoCard gets a stable argument; a new onClick builds a new wrapper that calls it with
        // 0.
        val onPrimaryClick = remember(onClick) { { onClick(0) } }
        InfoCard(
            icResId = 2131232246,
            title = primaryText,
            subTitle = primaryHint,
            user = primaryIcon,
            onClick = onPrimaryClick,
        )
        // The second and third cards pass null for user and onClick, so indices 1 and 2 are never
        // reported.
        InfoCard(icResId = 2131231843, title = secondaryText, subTitle = secondaryHint, user = null, onClick = null)
        InfoCard(icResId = 2131232556, title = tertiaryText, subTitle = tertiaryHint, user = null, onClick = null)
        // email is null whenever rewardDetail is null, and it fills the same user slot the first
        // card fills with primaryIcon.
        val email: String? = rewardDetail?.email
        val onEmailClick = remember(onClick) { { onClick(3) } }
        InfoCard(2131231846, quaternaryText, quaternaryHint, email, onEmailClick)
    }
}
