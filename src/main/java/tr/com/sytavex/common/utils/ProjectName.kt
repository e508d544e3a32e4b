/*
 * Enumerates three project names as fixed constants.
 */
package tr.com.sytavex.common.utils

enum class ProjectName {
    APPLOCK_PRO,
    APPLOCK_LITE,

    GROOZ_CLEANER
}
