/*
 * Size thresholds with labels and byte values in 1024-based units; e.g. MB_10 is 10 × 1024 × 1024
 * = 10,485,760 bytes.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

enum class SizeFilter(val displayedName: String, val byte: Long) {
    MB_10(" 10 MB", 10 * 1024 * 1024),
    MB_20(" 20 MB", 20 * 1024 * 1024),
    MB_50(" 50 MB", 50 * 1024 * 1024),
    MB_100(" 100 MB", 100 * 1024 * 1024),
    MB_200(" 200 MB", 200 * 1024 * 1024),
    MB_500(" 500 MB", 500 * 1024 * 1024),
    GB_1(" 1 GB", 1024 * 1024 * 1024)
}
