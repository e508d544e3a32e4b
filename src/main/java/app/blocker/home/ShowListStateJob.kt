/*
 * Does the reverse of the empty state: it shows the app list and textView3 and hides the no-data
 * layout when blocked apps exist.
 */
package app.blocker.home

import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible

fun showListState(
    activity: ZalveTroActivity,
) {
    activity.binding.appListRv.visible()
    activity.binding.textView3.visible()
    activity.binding.noDataLayout.gone()
}
