/*
 * Successful AdIdResult carrying the advertising ID; equality compares the gaid string.
 */
package app.eventtracker

data class Success(val gaid: String) : AdIdResult()
