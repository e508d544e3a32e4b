package app.intruder

/**
 * What the intruder detail screen shows: still looking up the record, the record found, or no
 * record for the timestamp.
 */
sealed class IntruderState
