/*
 * Wraps an Android Context as a ContextProvider and exposes it through the context property.
 */
package appsettings

import android.content.Context

class ContextHolder(
    val context: Context,
) : ContextProvider
