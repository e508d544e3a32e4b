package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reward.detail.RewardDetailEvent
import app.reward.detail.RewardDetailUiAction
import com.jallania.applockpro.R
import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.theme.customColors

/** The reward screen's buttons at the bottom, one for each action the state lists; a tap sends it. */
@Composable
fun BottomActions(actions: List<RewardDetailUiAction>, onEvent: (RewardDetailUiAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.customColors.infoContainer, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        actions.forEach { action ->
            val label = when (action) {
                RewardDetailEvent.OnRewardedAdRequest -> R.string.reward_detail_watch_video
                RewardDetailEvent.OnEmailEdit -> R.string.reward_detail_edit_email
                RewardDetailEvent.OnTermsClick -> R.string.reward_detail_terms
                else -> R.string.reward_detail_refresh
            }
            val primary = action == RewardDetailEvent.OnRewardedAdRequest
            AppButton(
                text = stringResource(label),
                type = if (primary) AppButtonType.PRIMARY else AppButtonType.TEXT,
                onClick = { onEvent(action) },
            )
        }
    }
}
