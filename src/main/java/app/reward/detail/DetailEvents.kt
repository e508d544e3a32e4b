package app.reward.detail

/**
 * Placeholder for what SingletonInvoker case 5 and 7 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object DetailAction

/**
 * Placeholder for what SingletonInvoker case 6 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object DetailHeader

/**
 * Placeholder for what SingletonInvoker case 8 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object DetailBody

/**
 * Placeholder for what SingletonInvoker case 9 and 12 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object DetailNotice

/**
 * Placeholder for what SingletonInvoker case 10 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object DetailFooter

/**
 * Placeholder for what SingletonInvoker case 11 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object DetailBanner
