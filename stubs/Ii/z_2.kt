// Stand-in for the BidMachine SDK's repackaged media3 MimeTypes (the ad SDK is not served): the track
// type of a MIME type, as the real media3 MimeTypes gives it.
package Ii

import androidx.media3.common.MimeTypes

object z_2 {
    @JvmStatic
    fun i(mimeType: String?): Int = MimeTypes.getTrackType(mimeType)
}
