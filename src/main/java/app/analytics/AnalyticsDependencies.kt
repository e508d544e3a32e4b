/*
 * Holds the Android context and analytics facade that are passed around together.
 */
package app.analytics

import android.content.Context
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

class AnalyticsDependencies(
    val context: Context,
    val analyticsFacade: AnalyticsFacade,
)
