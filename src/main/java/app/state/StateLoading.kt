package app.state

/** The alert-sound list is loading. */
object StateLoading : AlertInIncorrectState()
