/*
 * Wraps an XML parser, a helper and two BooleanRef cells as a no-argument function. The two
 * constructors differ only in parameter order, and that order picks which em_2.a overload invoke()
 * calls, with the arguments passed in that same order.
 */
package app.dispatch6

import com.inmobi.media.em_2
import kotlin.jvm.internal.Ref.BooleanRef
import org.xmlpull.v1.XmlPullParser

class XmlParseSwapTask : () -> Any? {

  val kind: Int
  val parser: XmlPullParser
  val helper: em_2
  val ref1: BooleanRef
  val ref2: BooleanRef

  constructor(parser: XmlPullParser, helper: em_2, ref1: BooleanRef, ref2: BooleanRef) {
    this.kind = 0
    this.parser = parser
    this.helper = helper
    this.ref1 = ref1
    this.ref2 = ref2
  }

  constructor(parser: XmlPullParser, ref1: BooleanRef, helper: em_2, ref2: BooleanRef) {
    this.kind = 1
    this.parser = parser
    this.ref1 = ref1
    this.helper = helper
    this.ref2 = ref2
  }

  override fun invoke(): Any? = when (kind) {
    0 -> em_2.a(parser, helper, ref1, ref2)
    else -> em_2.a(parser, ref1, helper, ref2)
  }
}
