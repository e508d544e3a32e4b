package app.theme.callbacks

import collectors.FragmentFlowCollector
import com.jallania.applockpro.features.themes.presentation.fragment.MyThemesFragment

internal suspend inline fun collectPremiumState(
  fragment: MyThemesFragment
) = fragment.premiumManager.isPremiumState().collect(FragmentFlowCollector(fragment, 4))
