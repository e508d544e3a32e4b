// Stand-in for an ads SDK error mapper (not served): turns an MRAID error into the adapter's
// failure type.
package errormapping

import adfailures.AdFailure
import iaberrors.IabError

object ErrorMapper {
    @JvmStatic
    fun toAdapterError(error: IabError?): AdFailure =
        if (error == null) AdFailure(0, "Unknown error") else AdFailure(error.code, error.message ?: "")
}
