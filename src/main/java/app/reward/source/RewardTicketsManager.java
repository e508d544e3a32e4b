/*
 * Keeps a stored ticket balance in step with a state flow, using the owner repository's settings
 * data manager as storage. addTickets credits only while the rewarded-system flag is on.
 * spendTickets debits with no flag check and clamps the result at zero, and onTicketsEntered is a
 * thin alias for it.
 */
package app.reward.source;

import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags;
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults;
import tr.com.sytavex.common.applock_common.settings.data.model.RewardSystemValueData;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import logging.Logger;
import logging.LoggerHolder;

/**
 * Manages ticket balance.
 */
public final class RewardTicketsManager {

    /**
     * Supplies the stored ticket balance and the reward values read at construction.
     */
    public final RewardSystemRepository owner;
    /**
     * Exposed as a mutable flow; addTickets and spendTickets set it after each save.
     */
    public final MutableStateFlow<Integer> ticketsFlow;

    /**
     * Ticket amount from the repository values, copied once at construction.
     */
    public final int chestTickets;

    public RewardTicketsManager(RewardSystemRepository owner) {
        this.owner = owner;
        RewardSystemValueData vals = owner.getRewardSystemValues();
        chestTickets = vals.getChest_reward_tickets();

        // A negative stored balance becomes zero only for the flow's starting value; storage is
        // not rewritten here.
        int initialTickets = owner.getSettingsDataManager().getRewardTicketBalance();
        if (initialTickets < 0)
            initialTickets = 0;
        this.ticketsFlow = StateFlowKt.MutableStateFlow(initialTickets);
    }

    public final void addTickets(int amount) {
        // Non-positive amounts are rejected, so addTickets never lowers the balance.
        if (amount <= 0) {
            Logger logger = LoggerHolder.logger;
            logger.tag("RewardManager");
            logger.warn("addTickets: Ignored - amount must be positive, got=" + amount);
            return;
        }
        if (!HarnessFeatureFlags.Companion.getINSTANCE()
                .get(HarnessDefaults.INSTANCE.getFF_REWARDED_SYSTEM_ENABLED())) {
            Logger logger = LoggerHolder.logger;
            logger.tag("RewardManager");
            logger.debug("addTickets: Skipped - Rewarded system disabled");
            return;
        }
        // Built from the stored balance, not the flow; e.g. stored 4 plus 3 saves and publishes 7.
        int newValue = owner.getSettingsDataManager().getRewardTicketBalance() + amount;
        owner.getSettingsDataManager().setRewardTicketBalance(newValue);
        ticketsFlow.setValue(newValue < 0 ? 0 : newValue);

        Logger logger = LoggerHolder.logger;
        logger.tag("RewardManager");
        logger.debug("addTickets: +" + amount + " tickets, new balance=" + newValue);
    }

    public final void spendTickets(int amount) {
        if (amount <= 0) {
            Logger logger = LoggerHolder.logger;
            logger.tag("RewardManager");
            logger.warn("spendTickets: Ignored - amount must be positive, got=" + amount);
            return;
        }
        // Clamping before the save keeps storage and flow equal; e.g. stored 2 minus 5 gives 0,
        // while the log still reports -5.
        int newValue = owner.getSettingsDataManager().getRewardTicketBalance() - amount;
        if (newValue < 0)
            newValue = 0;
        owner.getSettingsDataManager().setRewardTicketBalance(newValue);
        ticketsFlow.setValue(newValue);

        Logger logger = LoggerHolder.logger;
        logger.tag("RewardManager");
        logger.debug("spendTickets: -" + amount + " tickets, new balance=" + newValue);
    }

    /** The given tickets were entered into the raffle: they leave the balance. */
    public final void onTicketsEntered(int count) {
        // A count of zero or less is ignored by the guard in spendTickets.
        spendTickets(count);
    }
}
