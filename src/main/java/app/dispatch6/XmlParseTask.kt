/*
 * Defers one call on parser, helper and flag cell: kind 0 calls em_2.a, and any other kind calls
 * em_2.b.
 */
package app.dispatch6

import com.inmobi.media.em_2
import kotlin.jvm.internal.Ref.BooleanRef
import org.xmlpull.v1.XmlPullParser

class XmlParseTask(
  val parser: XmlPullParser,
  val helper: em_2,
  val ref: BooleanRef,
  val kind: Int
) : () -> Any? {

  override fun invoke(): Any? = when (kind) {
    0 -> em_2.a(parser, helper, ref)
    else -> em_2.b(parser, helper, ref)
  }
}
