package spinner

/**
 * Listener AbSpinner accepts for its popup events.
 */
interface SpinnerEventsListener
