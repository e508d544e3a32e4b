package app.ui.screen

import app.reward2.RewardJoinEvent

/** What the join screen's composables send: RewardJoinViewModel's events (see RewardJoinEvent's companion). */
typealias ScreenEffect = RewardJoinEvent
