package com.telmeto

import java.io.File

/**
 * Uploads the log file and deletes it afterwards, whatever the upload result.
 */
internal suspend fun uploadLogFile(transport: Transport, file: File) {
    transport.uploadLogFile(file)

    // Skipped if the upload call throws; any returned result is ignored.
    file.delete()
}
