package app.reward

/**
 * Placeholder for what SingletonInvoker case 3 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object RewardHeader
