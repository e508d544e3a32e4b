package app.loading.listener

import app.loading.LoadEvent

/** Told of each load event of the adapter it is set on. */
fun interface OnLoadListener {
    fun invoke(event: LoadEvent)
}
