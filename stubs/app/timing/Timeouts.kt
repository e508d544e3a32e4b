// Stand-in for an ads SDK constant holder (not served): the default cache lifetime in minutes.
package app.timing

object Timeouts {
    const val DEFAULT: Long = 60L
}
