// Stand-in for Cronet's file-channel provider (Cronet is not served): opens the channel an upload
// reads from.
package org.chromium.net

import java.nio.channels.FileChannel

interface c_2 {
    fun c(): FileChannel
}
