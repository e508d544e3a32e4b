package download

/**
 * Download state of one alert sound (AlertSound.isDownload): DOWNLOADING while its file is being
 * fetched, which the sound list shows as a progress bar; DOWNLOADED once the file is in place.
 */
enum class DownloadStatus {
    DOWNLOADING,
    DOWNLOADED,
}
