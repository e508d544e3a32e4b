/*
 * Posts one loading Resource to statusEvent whose text starts with the downloaded count over
 * files.size, for example "3 / 10" for the third of ten files, followed by the file label.
 */
package app.themes

import tr.com.sytavex.common.utils.Resource

class DownloadProgressTask(
    private val viewModel: ThemeAssetViewModel,
    private val downloadedCount: Int,
    private val files: ArrayList<String>,
    private val fileLabel: String
) {
    fun run() {
        viewModel.statusEvent.postValue(
            Resource.loading<String>(
                "$downloadedCount / ${files.size}" +
                        " İndirildi $fileLabel -> ✔✔✔"
            )
        )
    }
}
