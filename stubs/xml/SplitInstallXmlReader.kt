// Stand-ins for Play Feature Delivery's internal XML reading (not served): the reader with its
// parser and result, and the interface that parses one element.
package xml

import org.xmlpull.v1.XmlPullParser

interface ElementParser {
    fun parseElement()
}

class SplitInstallXmlReader(@JvmField val parser: XmlPullParser) {
    @JvmField val result = Result()

    class Result {
        @JvmField var splitInstallErrorCodeByModule: MutableMap<String, Int>? = null
    }
}
