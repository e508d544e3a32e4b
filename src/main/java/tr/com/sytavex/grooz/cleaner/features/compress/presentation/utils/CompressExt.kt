/*
 * Starts CompressGenericActivity with the chosen files serialized by Gson into a JSON string, plus
 * two boolean flags. The receiving activity must parse "file_list" back into BaseFileModel
 * objects.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity

fun <T : Activity> Activity.navigate(
    obj: List<BaseFileModel>,
    isNavigateOutsideCompress: Boolean,
    isVideoCompress: Boolean,
) {
    Intent(this, CompressGenericActivity::class.java).also { intent ->
        val bundle = Bundle().apply {
            putString("file_list", Gson().toJson(obj))
            putBoolean("isNavigateOutsideCompress", isNavigateOutsideCompress)
        }
        // This flag is set directly on the intent, while the other two travel in the Bundle.
        // putExtras merges the Bundle into the same extras, so the receiver reads all three from
        // the intent.
        intent.putExtra("isVideoCompress", isVideoCompress)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
