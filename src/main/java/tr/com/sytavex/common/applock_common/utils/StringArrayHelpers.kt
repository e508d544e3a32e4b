/*
 * Encodes string lists as bracketed items joined together, such as "[a][b]", and decodes them
 * back. It also joins int or char arrays with no separator. Adding appends one bracketed item, and
 * deleting decodes the list, removes every copy and encodes it again.
 */
package tr.com.sytavex.common.applock_common.utils

object StringArrayHelpers {

    fun addToStringItem(longString: String?, newItem: String): String {
        val stringBuffer = StringBuffer()
        stringBuffer.append(longString).append("[$newItem]")
        return stringBuffer.toString()

    }

    fun deleteToStringItem(longString: String?, willDeteleItem: String): String {
        val items = stringToArray(longString)
        // remove drops only the first match each pass, so the loop repeats until none are left:
        // "[a][b][a]" minus "a" gives "[b]".
        do {
            items.remove(willDeteleItem)
        } while (items.contains(willDeteleItem))
        return arrayToString(items)
    }

    fun arrayToString(array: List<String>?): String {
        if (array != null) {
            val stringBuffer = StringBuffer()
            for (item in array) {
                stringBuffer.append("[$item]")
            }
            return stringBuffer.toString()
        }
        return ""
    }

    fun stringToArray(data: String?): MutableList<String> {
        val items = ArrayList<String>()
        // Null or empty input returns an empty list.
        if (data != null && data.isNotEmpty() && !data.equals("")) {
            val dataItems =
                data.split("]").toTypedArray()
            for (item in dataItems) {
                if (item.isNotEmpty()) {
                    // Splitting "[a][ b ]" on "]" gives "[a", "[ b " and an empty tail.
                    // substring(1) drops the "[", trim strips characters at or below space, and
                    // the result is "a", "b".
                    items.add(item.substring(1).trim { it <= ' ' })
                }
            }
        }
        return items
    }

    fun squanceToString(ints: IntArray?): String {
        if (ints != null) {
            val stringBuffer = StringBuffer()
            for (item in ints) {
                // The digits are joined with no separator: [1, 2, 3] becomes "123".
                stringBuffer.append("" + item)
            }
            return stringBuffer.toString()
        }
        return ""
    }

    fun charSquanceToString(dizi: CharArray): String {
        val stringBuffer = StringBuffer()
        for (item in dizi) {
            stringBuffer.append("" + item)
        }
        return stringBuffer.toString()
    }

    fun stringToSquence(data: String?): Array<String> {
        if (data != null && data.isNotEmpty() && !data.equals("")) {
            val items =
                data.split("]").toTypedArray()
            // Unlike stringToArray, this keeps empty pieces, so "[a][b]" returns "a", "b" and "".
            for (i in items.indices) {
                if (items[i].isNotEmpty()) {
                    items[i] = items[i].substring(1).trim { it <= ' ' }
                }
            }
            return items
        }
        return arrayOf()
    }
}
