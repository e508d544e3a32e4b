// Stand-in for the Vungle SDK's file-backed preferences (ad SDK, not rebuilt): its posted write
// step. The stand-in SDK keeps no state, so nothing is written.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;

public class FilePreferences {
    public static void a(FilePreferences preferences, HashMap<String, Object> values) {
    }
}
