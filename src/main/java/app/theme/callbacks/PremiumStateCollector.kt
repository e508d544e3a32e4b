/*
 * Collects the fragment's premium state without ever returning normally, and passes each value to
 * FragmentFlowCollector case 4.
 */
package app.theme.callbacks

import collector.FlowCollectorLambda as FragmentFlowCollector
import com.jallania.applockpro.features.themes.presentation.fragment.MyThemesFragment

internal suspend inline fun collectPremiumState(
  fragment: MyThemesFragment
): Nothing = fragment.premiumManager.isPremiumState().collect(FragmentFlowCollector(fragment, 4))
