package apps

/**
 * One-off actions AppsViewModel asks the home screen to carry out (navigation, snackbars,
 * animations); each is delivered to one collector.
 */
interface UiEffect
