/*
 * Three install-age buckets returned by AdIdSelector.getUserAdCohort.
 */
package tr.com.sytavex.common.ads

enum class UserAdCohort {
    DAY_0_TO_2,
    DAY_2_TO_7,
    DAY_7_PLUS
}
