// Stand-in for an ads SDK mapper (not served): copies a protobuf task list into a plain list.
package app.mapping

object TaskMapper {
    @JvmStatic
    fun toList(tasks: List<*>): List<Any?> = ArrayList(tasks)
}
