package app.applock.overlay

class ValueCollectCoroutine(
    private val guard: OverlayBypassGuard,
    private val packageName: String,
) {

    /**
     * The predicate holds once some other package is in the foreground.
     */
    suspend fun invoke(): Any? =
        um.m_2.p(guard.appForegroundObservable.foregroundFlow) { foreground ->
            foreground != packageName
        }
}
