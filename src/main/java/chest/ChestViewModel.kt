package chest

import androidx.lifecycle.ViewModel
import app.reward.source.RewardSystemRepository
import ke.ChestAction
import ke.ChestCloseAction
import ke.ChestNavigation
import ke.ChestOpenClicked
import ke.ChestSpendClicked
import ke.ChestState
import ke.ChestUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import timber.log.Timber

/** Sandık ekranının [ViewModel]'i. */
class ChestViewModel(
    val rewardHelper: RewardSystemRepository,
    val analyticsFacade: AnalyticsFacade
) : ViewModel() {

    /** Asıl durum depolayıcısı */
    val uiState = MutableStateFlow(ChestUiState(ChestState.UNOPENED, false, 0, 0))

    /** Kullanıcı arayüzüne açılan salt okunur StateFlow. */
    val state = uiState.asStateFlow()

    /** Tek seferlik aksiyonlar için Channel. */
    val actions = Channel<ChestNavigation>(Channel.BUFFERED)

    /** [actions] kanalını Flow olarak dışa aktarır. */
    val events = actions.receiveAsFlow()

    private var ticketsCredited = false

    /**
     * Keys are copied from chestOpenKeys before the first screen visit is logged, so the first
     * emitted state already carries the key count.
     */
    init {
        uiState.update { currentState ->
            currentState.copy(
                keys = rewardHelper.rewardAdController.chestOpenKeys,
            )
        }
        // The state was just created as UNOPENED and only keys changed, so this visit is always
        // recorded.
        if (state.value.state == ChestState.UNOPENED) analyticsFacade.visitScreen("This is yours")
    }

    /**
     * Gelen kullanıcı eylemlerine göre durumu günceller.
     *
     * @param action Gerçekleşen eylemin türü.
     */
    fun onAction(action: ChestAction) {
        when (action) {
            // User clicked to spend the keys.
            ChestSpendClicked -> {
                analyticsFacade.trackEvent(AnalyticsEvent.ChestSpendClicked)
                uiState.update { currentState ->
                    currentState.copy(
                        state = ChestState.FULL_ANIMATION
                    )
                }
            }

            // User clicked to open the chest and see the contents
            ChestOpenClicked -> {
                if (uiState.value.isOpen) return
                // The ticket count is read once, so the analytics event and the OPENED state show
                // the same number.
                val chestTickets = rewardHelper.rewardEventController.chestTickets
                analyticsFacade.visitScreen("Chest Opened")
                analyticsFacade.trackEvent(AnalyticsEvent.ChestRewardsCollected(rewards = listOf("ticket:$chestTickets")))
                // Sandığı açmak için gereken anahtarları harca; bakiye sıfırın altına inmez.
                val adController = rewardHelper.rewardAdController
                val keysToSpend = adController.chestOpenKeys
                val repository = adController.owner
                // A cost of zero or less spends nothing and only logs. The chest still opens
                // below.
                if (keysToSpend <= 0) {
                    val logger = Timber.Forest
                    logger.tag("RewardManager")
                    logger.w("spendKeys: Ignored - amount must be positive, got=$keysToSpend")
                } else {
                    // The balance is clamped at zero. For example, a balance of 3 with a cost of 5
                    // stores 0, not -2.
                    var newBalance = repository.settingsDataManager.rewardKeysBalance - keysToSpend
                    if (newBalance < 0) {
                        newBalance = 0
                    }
                    // The stored balance is written first. keysBalance then mirrors it for
                    // observers.
                    repository.settingsDataManager.rewardKeysBalance = newBalance
                    adController.keysFlow.value = newBalance
                    val logger = Timber.Forest
                    logger.tag("RewardManager")
                    logger.i("spendKeys: -$keysToSpend keys, new balance=$newBalance")
                }
                uiState.update { currentState ->
                    currentState.copy(
                        state = ChestState.OPENED,
                        isOpen = true,
                        tickets = chestTickets
                    )
                }
            }

            // User clicked to close and leave the chest screen
            ChestCloseAction -> {
                // Tickets are credited only on close, not on open. They are added once, and only
                // after the chest was opened.
                val eventController = rewardHelper.rewardEventController
                if (uiState.value.isOpen && !ticketsCredited) {
                    ticketsCredited = true
                    eventController.addTickets(eventController.chestTickets)
                }
                // trySend never suspends. If the buffer is full, the navigation event is dropped
                // and not retried.
                actions.trySend(ChestNavigation)
            }
        }
    }
}
