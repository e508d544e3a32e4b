/*
 * Holds the state of the key-and-chest reward dialog and turns UI events into state changes and
 * one-shot effects. The state's params stay null until the first ThemeSwitchEvent builds them
 * through getParams. Until then, primary-button and watch-video taps produce no effects and key
 * changes are ignored. Once params exist, every keysState emission refreshes only the shown key
 * balance and keeps the dialog type and texts. Effects pass through a buffered channel exposed
 * with receiveAsFlow, so each effect reaches only one collector.
 */
package app.reward

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reward.source.RewardSystemRepository
import com.jallania.applockpro.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import reward.ui.ChestClicked
import reward.ui.ChestInfoRequested
import reward.ui.ChestState
import reward.ui.PrimaryAction
import reward.ui.PrimaryButtonClicked
import reward.ui.RewardInfoParams
import reward.ui.RewardInfoUiState
import reward.ui.RewardUiEffect
import reward.ui.RewardUiEvent
import reward.ui.SecretRevealRequested
import reward.ui.TextWithHighlight
import reward.ui.ThemeSwitchEvent
import reward.ui.WatchVideoAction
import reward.ui.WatchVideoClicked
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.utils.NetworkManager

class RewardViewModel(
    private val settingsDataManager: SettingsDataManager,
    private val context: Context,
    private val rewardHelper: RewardSystemRepository,
    val adsHolder: AdsHolder,
    private val networkManager: NetworkManager,
    private val analyticsFacade: AnalyticsFacade
) : ViewModel() {

    /**
     * Null params mean the dialog content is not built yet; waitingRewardedToShow is only ever set
     * to true, by a watch-video tap.
     */
    private val mutableState = MutableStateFlow(RewardInfoUiState(params = null, waitingRewardedToShow = false))
    val uiState = mutableState

    /**
     * trySend never suspends; when the buffer is full, the effect is not delivered and the failure
     * result is ignored.
     */
    private val events = Channel<RewardUiEffect>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    init {
        // Collection lasts as long as the ViewModel and is cancelled with viewModelScope.
        viewModelScope.launch {
            rewardHelper.rewardAdController.keysState.collect {
                // Emissions before params exist are skipped, since there is no dialog state to
                // refresh yet.
                if (mutableState.value.params != null) {
                    refreshRewardState()
                }
            }
        }
    }

    fun handleEvent(event: RewardUiEvent) {
        when (event) {
            ThemeSwitchEvent -> {
                val currentParams = mutableState.value.params
                // Params are built only once. Later switches keep the first dialog type and do not
                // repeat getParams' side effects, such as awarding the first key.
                if (currentParams == null) {
                    val currentState = mutableState.value
                    mutableState.value = currentState.copy(params = getParams())
                }
                adsHolder.loadRewarded()
                // The flag is set after getParams runs, so the first build still sees its earlier
                // value. The rewarded ad is loaded on every switch.
                settingsDataManager.hasClickedRewardButton = true
            }

            ChestClicked -> {
                events.trySend(ChestInfoRequested)
            }

            PrimaryButtonClicked -> {
                // Without built params the tap sends nothing.
                val params = uiState.value.params ?: return

                events.trySend(PrimaryAction(params.dialogType))

                // At the target, two effects go out in order: PrimaryAction, then
                // SecretRevealRequested.
                if (params.dialogType == ChestState.TARGET_REACHED) {
                    events.trySend(SecretRevealRequested)
                    analyticsFacade.trackEvent(AnalyticsEvent.ReadyForTheSecretClicked)
                }
            }

            WatchVideoClicked -> {
                // Tracked on every tap, even when offline or before params exist.
                analyticsFacade.trackEvent(AnalyticsEvent.KeysRewardedClicked("Keep Unlocking"))

                // An offline tap produces only the analytics event: no waiting flag and no
                // WatchVideoAction.
                if (networkManager.isNetworkAvailable.value) {
                    val params = uiState.value.params
                    if (params == null) {
                        return
                    }
                    // Nothing in this class resets the flag; refreshRewardState keeps it through
                    // copy.
                    mutableState.value = mutableState.value.copy(waitingRewardedToShow = true)

                    events.trySend(WatchVideoAction(params.dialogType))
                }
            }
        }
    }

    /**
     * The dialog type is INITIAL whenever the reward button has not been clicked, whatever the
     * balance. Otherwise it is TARGET_REACHED when the balance is at least chestOpenKeys, else
     * CONTINUOUS_EARNING. For example, a balance of 5 against 5 needed keys gives TARGET_REACHED,
     * and 4 gives CONTINUOUS_EARNING.
     */
    private fun getParams(): RewardInfoParams {
        val controller = rewardHelper.rewardAdController
        val dialogType = when {
            !controller.owner.settingsDataManager.hasClickedRewardButton -> ChestState.INITIAL
            controller.keyBalance >= controller.chestOpenKeys -> ChestState.TARGET_REACHED
            else -> ChestState.CONTINUOUS_EARNING
        }
        val keyBalance = controller.keyBalance
        // A negative balance is shown as 0 but does not trigger the first-key award below, which
        // needs exactly 0.
        var balance = if (keyBalance < 0) 0 else keyBalance

        return when (dialogType) {
            ChestState.INITIAL -> {
                analyticsFacade.visitScreen("You found your first key")

                // award the first key if the balance is still 0
                if (controller.keyBalance == 0) {
                    // The local copy is bumped alongside recordUnlock, so the returned params show
                    // 1 without rereading the controller.
                    controller.recordUnlock()
                    balance++
                }

                // Only this state hides the close button. The description's placeholder is filled
                // with chestOpenKeys through String.format.
                RewardInfoParams(
                    dialogType = ChestState.INITIAL,
                    keyBalance = balance,
                    showCloseButton = false,
                    title = TextWithHighlight(
                        fullText = context.getString(R.string.dialog_title_first_key_awarded),
                        highlightedText = context.getString(R.string.championship_in_your_corner),
                        isFullTextBold = true,
                        textSize = 20f
                    ),
                    description = TextWithHighlight(
                        fullText = context.getString(
                            R.string.this_is_just_the_start_dialog_reward_title_found_key
                        ).format(
                            controller.chestOpenKeys
                        )
                    ),
                    watchVideoButtonText = TextWithHighlight(
                        fullText = context.getString(R.string.earn_1_key_background),
                        highlightedText = context.getString(R.string.one_key_one_hour)
                    ),
                    primaryButtonText = context.getString(R.string.keep_unlocking),
                )
            }

            ChestState.CONTINUOUS_EARNING -> {
                analyticsFacade.visitScreen("Keep Unlocking")

                // Only this state sets watchVideoActionText, formatted with adWatchKeys, and the
                // description is formatted with chestOpenKeys.
                RewardInfoParams(
                    dialogType = ChestState.CONTINUOUS_EARNING,
                    keyBalance = balance,
                    showCloseButton = true,
                    title = TextWithHighlight(
                        fullText = context.getString(R.string.keep_uncovering_the_champ_s_all),
                        isFullTextBold = true,
                        textSize = 20f
                    ),
                    description = TextWithHighlight(
                        fullText = context.getString(R.string.dialog_reward_content_text_keep_unlock)
                            .format(controller.chestOpenKeys)

                    ),

                    watchVideoButtonText = TextWithHighlight(
                        fullText = context.getString(R.string.earn_1_key_subscription),
                        highlightedText = context.getString(R.string.one_key_days),
                        isFullTextBold = true,
                        textSize = 20f
                    ),
                    primaryButtonText = context.getString(R.string.keep_unlocking),
                    watchVideoActionText = context.getString(
                        R.string.open_champ_s_shield_watch_video_1_key_ratio
                    )
                        .format(controller.adWatchKeys)
                )
            }

            ChestState.TARGET_REACHED -> {
                analyticsFacade.visitScreen("You've done it")
                // Building these params marks the chest info dialog as shown, as a side effect of
                // getParams.
                settingsDataManager.hasShownRewardChestInfoDialog = true

                // This state gives no watch-video texts, so only the primary button offers an
                // action.
                RewardInfoParams(
                    dialogType = ChestState.TARGET_REACHED,
                    keyBalance = balance,
                    showCloseButton = true,
                    title = TextWithHighlight(
                        fullText = context.getString(R.string.you_ve_uncovered_champ_s_all),
                        isFullTextBold = true,
                        textSize = 20f
                    ),
                    description = TextWithHighlight(
                        fullText = context.getString(R.string.you_ve_done_the_best_now_time_to_claim_all_your_keys),
                    ),
                    primaryButtonText = context.getString(R.string.claim_all_keys),
                )
            }
        }
    }

    /**
     * Rebuilds params with only keyBalance updated, clamped to 0 as in getParams. Dialog type and
     * texts stay as first built, so a balance crossing chestOpenKeys does not switch to
     * TARGET_REACHED here. For example, an INITIAL dialog showing 1 key that rises to 3 stays
     * INITIAL and shows 3. Does nothing while params are null.
     */
    fun refreshRewardState() {
        val currentParams = mutableState.value.params ?: return
        val state = mutableState.value
        val currentKeyBalance = rewardHelper.rewardAdController.keyBalance
        val freshKeyBalance = if (currentKeyBalance < 0) 0 else currentKeyBalance

        // copy keeps waitingRewardedToShow as it was.
        mutableState.value = state.copy(
            params = RewardInfoParams(
                dialogType = currentParams.dialogType,
                keyBalance = freshKeyBalance,
                showCloseButton = currentParams.showCloseButton,
                title = currentParams.title,
                description = currentParams.description,
                primaryButtonText = currentParams.primaryButtonText,
                watchVideoButtonText = currentParams.watchVideoButtonText,
                watchVideoActionText = currentParams.watchVideoActionText
            )
        )
    }
}
