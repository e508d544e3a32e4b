package seemore

/** Told when a SeeMoreTextview switches between its expanded and collapsed text. */
fun interface TextChangeListener {
    fun onStateChanged(state: ExpandState)
}
