package app.navigation

/**
 * Placeholder for what SingletonInvoker case 0 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object RouteHome

/**
 * Placeholder for what SingletonInvoker case 1 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object RouteSettings

/**
 * Placeholder for what SingletonInvoker case 2 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object RouteTools
