package app.dropdownitems

/**
 * One row of the usage-limit duration spinner: its label and the limit in minutes.
 */
data class DurationOption(val text: String, val minutes: Int)
