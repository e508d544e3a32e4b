/*
 * Limits ad clicks on the lock screen to one per slot or one per screen for each session. A
 * session is tied to the settings' overlay count. Every click goes through onAdClicked, which
 * refreshes the session, reads the mode from a feature flag, and then either locks or counts the
 * tap and reports it as blocked. Locking puts a transparent clickable view over each weakly
 * tracked container of the affected slots, so later taps reach onBlockedTap instead of the ad. The
 * entry points are synchronized on the guard, and view changes run on the main thread.
 */
package tr.com.sytavex.common.ads.common

import timber.log.Timber
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import java.lang.ref.WeakReference

class LockScreenAdClickGuard(
    private val settingsDataManager: SettingsDataManager,
    private val analyticsFacade: AnalyticsFacade,
) {

    enum class AdSlot {
        MREC,
        BANNER_BOTTOM,
        BANNER_TOP_MIDDLE,
    }

    enum class ClickGuardMode(val rcValue: String) {
        OFF("off"),
        PER_SLOT("per_slot"),
        PER_SCREEN("per_screen");

        companion object {
            private val byRcValue = entries.associateBy { it.rcValue }

            /**
             * Trims and lowercases before the lookup, so " Per_Slot " resolves to PER_SLOT. Null,
             * blank or unknown values fall back to OFF.
             */
            fun from(value: String?): ClickGuardMode {
                return value
                    ?.trim()
                    ?.lowercase()
                    ?.let(byRcValue::get)
                    ?: OFF
            }
        }
    }

    /**
     * Containers are held weakly so the guard does not keep ad views alive. Cleared references are
     * pruned by compactContainers.
     */
    data class SlotState(
        var isLockedForSession: Boolean = false,
        var tapCountForSession: Int = 0,
        val trackedContainers: MutableList<WeakReference<ViewGroup>> = mutableListOf(),
    )

    /**
     * Has one fixed entry per AdSlot, so the `?: return` lookups below only bail out for a slot
     * that has no entry here.
     */
    private val slotStates = mapOf(
        AdSlot.MREC to SlotState(),
        AdSlot.BANNER_BOTTOM to SlotState(),
        AdSlot.BANNER_TOP_MIDDLE to SlotState(),
    )

    private var isScreenLockedForSession = false
    /**
     * Starts at -1, so the first refreshSession runs a reset unless showOverlayCount is itself -1.
     */
    private var lastOverlayCount: Int = -1

    @Synchronized
    fun onAdClicked(slot: AdSlot) {
        // The session has to be refreshed before the lock state is read, or a lock left from the
        // previous overlay showing would block the first click of a new one.
        refreshSession()
        val mode = resolveMode()

        if (mode == ClickGuardMode.OFF) return

        val slotState = slotStates[slot] ?: return
        val blockedByMode = when (mode) {
            ClickGuardMode.PER_SLOT -> slotState.isLockedForSession
            ClickGuardMode.PER_SCREEN -> isScreenLockedForSession
            ClickGuardMode.OFF -> false
        }
        // The slot or screen is already locked, so the tap is counted and reported as blocked
        // without locking again.
        if (blockedByMode) {
            slotState.tapCountForSession++
            sendBlockedClickEvent(slot, mode, slotState.tapCountForSession)
            return
        }

        // The allowed click counts as tap 1, so the next blocked tap is reported with count 2.
        slotState.tapCountForSession++
        when (mode) {
            ClickGuardMode.PER_SLOT -> lockPerSlot(slot)
            ClickGuardMode.PER_SCREEN -> lockPerScreen(slot)
            ClickGuardMode.OFF -> Unit
        }
    }

    @Synchronized
    fun registerAdContainer(
        slot: AdSlot,
        container: ViewGroup,
    ) {
        refreshSession()
        val slotState = slotStates[slot] ?: return
        // Pruned before adding, so repeated registrations of short-lived views do not let the list
        // grow with dead references.
        compactContainers(slotState)
        slotState.trackedContainers.add(WeakReference(container))
        // A container registered after its slot or the screen was locked gets its overlay at once.
        applyBlockerState(slot, container)
    }

    private fun lockPerSlot(slot: AdSlot) {
        val slotState = slotStates[slot] ?: return
        // Returns early when already locked, so repeated calls add no second overlay and no extra
        // log line.
        if (slotState.isLockedForSession) return

        slotState.isLockedForSession = true
        attachBlockers(slotState)
        val logger = Timber.Forest
        logger.tag(CLICK_GUARD_TAG)
        logger.i(
            "Slot locked for lock-screen session. slot=%s overlay=%d",
            slot.name,
            lastOverlayCount,
        )
    }

    private fun lockPerScreen(triggerSlot: AdSlot) {
        if (isScreenLockedForSession) return

        isScreenLockedForSession = true
        // Locks every slot, not only the one that triggered it, so a later click on any slot
        // counts as blocked.
        slotStates.values.forEach { slotState ->
            slotState.isLockedForSession = true
            attachBlockers(slotState)
        }
        val logger = Timber.Forest
        logger.tag(CLICK_GUARD_TAG)
        logger.i(
            "Screen locked for lock-screen session. triggerSlot=%s overlay=%d",
            triggerSlot.name,
            lastOverlayCount,
        )
    }

    private fun refreshSession() {
        val currentOverlayCount = settingsDataManager.showOverlayCount
        // Any change in the count, up or down, starts a new session: locks and tap counts are
        // cleared and the overlays are removed.
        if (currentOverlayCount == lastOverlayCount) return

        lastOverlayCount = currentOverlayCount
        isScreenLockedForSession = false
        slotStates.values.forEach { slotState ->
            slotState.isLockedForSession = false
            slotState.tapCountForSession = 0
            compactContainers(slotState)
            slotState.trackedContainers.forEach { ref ->
                ref.get()?.removeBlocker()
            }
        }
        val logger = Timber.Forest
        logger.tag(CLICK_GUARD_TAG)
        logger.i(
            "Click guard session reset. overlay=%d",
            currentOverlayCount,
        )
    }

    private fun applyBlockerState(
        slot: AdSlot,
        container: ViewGroup,
    ) {
        val mode = resolveMode()
        val shouldBlock = when (mode) {
            ClickGuardMode.PER_SLOT -> slotStates[slot]?.isLockedForSession == true
            ClickGuardMode.PER_SCREEN -> isScreenLockedForSession
            ClickGuardMode.OFF -> false
        }

        if (shouldBlock) {
            container.ensureBlocker(slot)
        } else {
            container.removeBlocker()
        }
    }

    private fun attachBlockers(slotState: SlotState) {
        compactContainers(slotState)
        // Looks up the slot by identity because SlotState is a data class. Two fresh states are
        // equal by value, so == could return the wrong slot.
        val slot = slotStates.entries.firstOrNull { it.value === slotState }?.key ?: return
        slotState.trackedContainers.forEach { ref ->
            ref.get()?.ensureBlocker(slot)
        }
    }

    private fun compactContainers(slotState: SlotState) {
        slotState.trackedContainers.removeAll { ref -> ref.get() == null }
    }

    private fun ViewGroup.ensureBlocker(slot: AdSlot) {
        val attach = Runnable { attachBlockerView(this@ensureBlocker, this@LockScreenAdClickGuard, slot) }
        // Views may only be changed on the main thread. Off it, the work is posted to the
        // container and runs later, after the lock flags are already set.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            attach.run()
        } else {
            post(attach)
        }
    }

    private fun ViewGroup.removeBlocker() {
        val remove = Runnable { removeBlockerFromGroup(this@removeBlocker) }
        if (Looper.myLooper() == Looper.getMainLooper()) remove.run() else post(remove)
    }

    private fun resolveMode(): ClickGuardMode {
        // The flag is read on every call, so a mode change takes effect on the next click. Locks
        // set under PER_SLOT do not count once the mode is PER_SCREEN.
        val raw = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_IVT_CLICK_GUARD)
        return ClickGuardMode.from(raw)
    }

    private fun sendBlockedClickEvent(
        slot: AdSlot,
        mode: ClickGuardMode,
        sessionClickCount: Int,
    ) {
        analyticsFacade.trackEvent(
            AnalyticsEvent.AdClickBlocked(
                slot.toPlacement(),
                slot.toType(),
                mode.rcValue,
                "click_guard",
                sessionClickCount,
            ),
        )
    }

    companion object {
        private const val CLICK_GUARD_TAG = "LS_AD_CLICK_GUARD"
        private const val BLOCKER_TAG = "ls_ad_click_blocker"

        fun attachBlockerView(
            container: ViewGroup,
            guard: LockScreenAdClickGuard,
            slot: AdSlot,
        ) {
            // Reuses the tagged overlay: it rebinds the listener to this guard and slot, and
            // raises the overlay above any ad views added since.
            val existing = container.findViewWithTag<View>(BLOCKER_TAG)
            if (existing != null) {
                existing.setOnClickListener { guard.onBlockedTap(slot) }
                existing.bringToFront()
                return
            }

            val blocker = View(container.context).apply {
                // Tag allows ensureBlocker to reuse the same transparent overlay.
                tag = BLOCKER_TAG
                setBackgroundColor(Color.TRANSPARENT)
                isClickable = true
                isFocusable = true
                isFocusableInTouchMode = true
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                setOnClickListener { guard.onBlockedTap(slot) }
            }
            // Added last and brought to the front so it sits above the ad content and takes its
            // clicks.
            container.addView(blocker)
            blocker.bringToFront()
        }

        fun removeBlockerFromGroup(container: ViewGroup) {
            // Removes only the first view found with the tag.
            val blocker = container.findViewWithTag<View>(BLOCKER_TAG)
            if (blocker != null) {
                container.removeView(blocker)
            }
        }
    }

    @Synchronized
    private fun onBlockedTap(slot: AdSlot) {
        refreshSession()
        val mode = resolveMode()
        if (mode == ClickGuardMode.OFF) return

        val slotState = slotStates[slot] ?: return
        slotState.tapCountForSession++
        sendBlockedClickEvent(slot, mode, slotState.tapCountForSession)
    }
}
