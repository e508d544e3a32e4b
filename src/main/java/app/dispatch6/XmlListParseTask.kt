package app.dispatch6

import com.inmobi.media.em_2
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import org.xmlpull.v1.XmlPullParser
import java.io.Serializable
import java.util.ArrayList

class XmlListParseTask : () -> Any? {

  val kind: Int
  val parser: XmlPullParser
  val helper: em_2
  val list: ArrayList<*>
  val ref1: Serializable
  val ref2: Serializable

  /**
   * Kind 0 stores an ObjectRef and an ArrayList, and kind 1 stores two BooleanRef. Both pairs go into the
   * Serializable fields, so invoke() must cast them back by kind.
   */
  constructor(parser: XmlPullParser, helper: em_2, list: ArrayList<*>, ref1: ObjectRef<*>, ref2: ArrayList<*>) {
    this.kind = 0
    this.parser = parser
    this.helper = helper
    this.list = list
    this.ref1 = ref1
    this.ref2 = ref2
  }

  constructor(parser: XmlPullParser, helper: em_2, ref2: BooleanRef, ref1: BooleanRef, list: ArrayList<*>) {
    this.kind = 1
    this.parser = parser
    this.helper = helper
    this.ref2 = ref2
    this.ref1 = ref1
    this.list = list
  }

  override fun invoke(): Any? = when (kind) {
    0 -> {
      val r1 = ref1 as ObjectRef<*>
      val r2 = ref2 as ArrayList<*>
      em_2.a(parser, helper, list, r1, r2)
    }
    else -> {
      val r1 = ref1 as BooleanRef
      val r2 = ref2 as BooleanRef
      // The second reference is passed before the first, the reverse of how kind 1 receives them.
      em_2.a(parser, helper, r2, r1, list)
    }
  }
}
