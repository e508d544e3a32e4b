package app.intruder.diff

/**
 * The click dispatcher's name for [IntruderAdapter].
 */
typealias IntruderListAdapter = IntruderAdapter
