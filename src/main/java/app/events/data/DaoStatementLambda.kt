/*
 * Packages one SQL string and its arguments as a function of a connection, so the statement runs
 * only when invoked, on whatever connection it is given. Variants 1 to 8 each pick a static helper
 * on a DAO implementation, and any other value, negative ones included, falls through to the final
 * helper.
 */
package app.events.data

import androidx.sqlite.SQLiteConnection
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.BlurryDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateFileDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicatePhotoDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateVideoDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.SimilarPhotoDao_Impl

/**
 * Runs [sql] with [args] on a connection: variant 0 binds every argument as text and steps once,
 * the other variants hand the work to a DAO helper.
 */
class DaoStatementLambda(
  val variant: Int,
  val sql: String,
  val args: List<*>,
) : Function1<SQLiteConnection, Any?> {
  public override operator fun invoke(connection: SQLiteConnection): Any? = when (this.variant) {
    // Each argument is cast to String and bound at positions 1, 2, 3 in list order. One step runs
    // the statement and Unit is returned, so no row count comes back.
    0 -> run {
    connection.prepare(this.sql).use { _stmt ->
      var _argIndex: Int
      _argIndex = 1
      for (_item in this.args) {
        _stmt.bindText(
            _argIndex,
            _item as String,
        )
        _argIndex++
      }
      _stmt.step()
    }
    Unit
  }
    1 -> BlurryDao_Impl.runDeleteMultiple(this.sql, this.args, connection)
    2 -> DuplicateFileDao_Impl.runListStatement(this.sql, this.args, connection)
    3 -> DuplicateFileDao_Impl.runListQuery(this.sql, this.args, connection)
    4 -> DuplicatePhotoDao_Impl.runListStatement(this.sql, this.args, connection)
    5 -> DuplicatePhotoDao_Impl.runListQuery(this.sql, this.args, connection)
    6 -> DuplicateVideoDao_Impl.runListStatement(this.sql, this.args, connection)
    7 -> DuplicateVideoDao_Impl.runListQuery(this.sql, this.args, connection)
    8 -> SimilarPhotoDao_Impl.runListStatement(this.sql, this.args, connection)
    else -> SimilarPhotoDao_Impl.runListQuery(this.sql, this.args, connection)
  }
}
