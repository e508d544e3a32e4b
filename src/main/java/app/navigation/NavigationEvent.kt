package app.navigation

/** Where a reward screen asks to go next (NavigateToRewardJoin, NavigateToRewardDetail). */
interface NavigationEvent
