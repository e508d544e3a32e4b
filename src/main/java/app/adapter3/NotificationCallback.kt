package app.adapter3

/** What a notification list reports a tapped row to: the row's model. */
typealias NotificationCallback = (Any) -> Unit
