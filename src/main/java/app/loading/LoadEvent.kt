package app.loading

/**
 * A load event a list adapter reports to its load listener (app.loading.listener.OnLoadListener).
 */
class LoadEvent
