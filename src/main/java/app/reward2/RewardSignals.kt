package app.reward2

/**
 * Placeholder for what SingletonInvoker case 19 (and the default) sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object RewardIntro

/**
 * Placeholder for what SingletonInvoker case 21 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object RewardClaim

/**
 * Placeholder for what SingletonInvoker case 20 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object PinLockState
