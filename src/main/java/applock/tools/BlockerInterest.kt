package applock.tools

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * The user's answer in the tools screen's website-blocker interest dialog, stored as [value] in
 * SettingsDataManager.webBlockerInterestStatus, the store the home promo's answer uses.
 */
enum class BlockerInterestStatus(val value: String) {
    YES("interested"),
    NO("not_interested"),
}

data class BlockerInterest(val status: BlockerInterestStatus)

fun SettingsDataManager.setWebBlockerInterestStatus(status: BlockerInterestStatus) {
    webBlockerInterestStatus = status.value
}
