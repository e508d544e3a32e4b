/*
 * Shows the no-data layout and hides the app list and textView3, for the case where the
 * blocked-app list is empty.
 */
package app.blocker.home

import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible

fun hideListState(
    activity: ZalveTroActivity,
) {
    activity.binding.appListRv.gone()
    activity.binding.textView3.gone()
    activity.binding.noDataLayout.visible()
}
