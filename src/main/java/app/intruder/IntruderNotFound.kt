package app.intruder

/**
 * No intruder record has the requested timestamp.
 */
object IntruderNotFound : IntruderState() {
    override fun toString(): String = "NotFound"
}
