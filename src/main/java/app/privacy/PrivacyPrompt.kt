package app.privacy

/**
 * Placeholder for what SingletonInvoker case 4 sends: no screen in the tree builds that case, so
 * the real object is unknown (the name is the first commit's).
 */
object PrivacyPrompt
