package form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reward.detail.RewardDetailEvent
import app.reward.detail.RewardDetailInfoCardData
import app.reward.detail.RewardDetailUiAction
import app.ui.info.InfoCardContent
import com.jallania.applockpro.R
import tr.com.sytavex.common.compose.theme.customColors

/**
 * The reward screen's ways to earn (InfoCardContent's four cards): a video's keys (a tap asks for
 * the video), unlocks, the chest, and the e-mail the tickets go to (a tap edits it).
 */
@Composable
fun TasksSection(tasks: RewardDetailInfoCardData?, onEvent: (RewardDetailUiAction) -> Unit) {
    if (tasks == null) return
    Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.customColors.surface, RoundedCornerShape(16.dp))) {
        InfoCardContent(
            primaryText = stringResource(R.string.reward_task_video),
            primaryHint = stringResource(R.string.reward_task_video_hint, tasks.adRewardKeys),
            primaryIcon = "",
            onClick = { card ->
                if (card == 0) onEvent(RewardDetailEvent.OnRewardedAdRequest)
                if (card == 3) onEvent(RewardDetailEvent.OnEmailEdit)
            },
            secondaryText = stringResource(R.string.reward_task_unlock),
            secondaryHint = stringResource(R.string.reward_task_unlock_hint),
            tertiaryText = stringResource(R.string.reward_task_chest),
            tertiaryHint = stringResource(R.string.reward_task_chest_hint, tasks.chestSpendKeys),
            quaternaryText = stringResource(R.string.reward_task_email),
            quaternaryHint = stringResource(R.string.reward_task_email_hint),
            rewardDetail = tasks,
        )
    }
}
