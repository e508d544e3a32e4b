/*
 * Two stateless lookups through system services: whether the active network claims internet
 * capability, and the localized title of an installed app's category. Missing data yields false or
 * an empty string.
 */
package tr.com.sytavex.common.extension

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object Helper {

    fun checkForInternet(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // This capability means only that the network claims internet access, not that access was
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // For app category needs
    fun getAppCategory(context: Context, packageName: String): String {
        try {
            // The literal string "null" gives an empty string, as does any failed lookup such as
            // an unknown package. Below API 26 the result is always empty.
            if (packageName == "null") return ""
            val applicationInfo =
                context.packageManager?.getApplicationInfo(packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return if (applicationInfo?.category != null) ApplicationInfo.getCategoryTitle(
                    context,
                    applicationInfo.category
                )?.toString() ?: ""
                else {
                    ""
                }
            }

        } catch (ex: Exception) {
        }
        return ""
    }

}
