package tr.com.sytavex.common.extension

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class ExtensionsTest {
    @Test
    fun sortingByLocaleOrdersNumberKeysAndPutsMissingKeysFirst() {
        assertEquals(listOf(null, 2, 10), listOf(10, null, 2).sortedWithLocaleBy(Locale.US) { it })
        assertEquals(listOf("a", "B", "c"), listOf("c", "B", "a").sortedWithLocaleBy(Locale.US) { it })
    }
}
