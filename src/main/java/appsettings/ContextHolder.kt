package appsettings

import android.content.Context
import app.dranenia.ContextProvider

/**
 * Keeps the given Context for as long as this holder lives.
 */
class ContextHolder(
    val context: Context,
) : ContextProvider
