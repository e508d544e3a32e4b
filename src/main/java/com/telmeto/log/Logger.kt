/*
 * Writes timestamped, level-tagged log lines to logs/app_log.txt under the app's files directory.
 * Each entry is flushed as it is written. Before a write, rotateLog checks size: if the entry
 * would push the file past 1 MB, the file is renamed with a timestamp, handed to
 * Transport.sendAndDeleteLog and replaced by a fresh app_log.txt. init must run first; until then,
 * or if opening the writer failed, every log call does nothing. I/O errors are swallowed.
 */
package com.telmeto.log

import android.content.Context
import android.util.Log
import com.telmeto.Transport
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Logger {
    private lateinit var logDir: File
    private lateinit var logFile: File
    private var logWriter: BufferedWriter? = null
    private lateinit var transport: Transport
    private var debugEnabled: Boolean = false
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val fileNameFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    /**
     * Compared against the current file length plus the next entry's UTF-8 byte count.
     */
    private const val MAX_FILE_SIZE_BYTES: Long = 1024L * 1024 // 1 MB

    fun init(context: Context, isDebug: Boolean, transport: Transport) {
        this.transport = transport
        debugEnabled = isDebug
        logDir = File(context.filesDir, "logs")
        // If mkdirs fails, createNewFile throws an IOException that is caught below, leaving
        // logWriter null so logging is silently off.
        if (!logDir.exists()) logDir.mkdirs()
        logFile = File(logDir, "app_log.txt")
        try {
            if (logFile.exists()) {
                // An existing app_log.txt is kept: the writer appends to it, so entries from an
                // earlier run stay until rotateLog sends the file.
            } else {
                logFile.createNewFile()
            }
            // Append mode keeps earlier lines.
            logWriter = BufferedWriter(FileWriter(logFile, true))
        } catch (e: IOException) {
            // ignore
        }
    }

    fun i(tag: String, message: String) {
        writeLogEntry("INFO", tag, message, null)
    }

    fun w(tag: String, message: String) {
        writeLogEntry("WARN", tag, message, null)
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        writeLogEntry("ERROR", tag, message, throwable)
    }

    fun d(tag: String, message: String) {
        writeLogEntry("DEBUG", tag, message, null)
    }

    private fun writeLogEntry(level: String, tag: String, msg: String, tr: Throwable?) {
        // Calls made before init, or after a failed open, return here without writing.
        if (!::logFile.isInitialized || logWriter == null) return
        val ts = timestampFormat.format(Date())
        val sb = StringBuilder()
        // Entries look like "<timestamp> [WARN] Tag: message" plus a newline; with a throwable,
        // the stack trace and another newline follow.
        val logHeader = "$ts [$level] $tag: $msg"
        sb.append(logHeader)
        if (tr != null) {
            sb.append("\n").append(Log.getStackTraceString(tr))
            sb.append("\n")
        } else {
            sb.append("\n")
        }
        val entry = sb.toString()

        try {
            // Rotating first means the entry goes into the fresh file. Example: a 1,048,500-byte
            // file plus a 100-byte entry gives 1,048,600 > 1,048,576, so rotation happens before
            // the write.
            rotateLog(entry)
            logWriter?.apply {
                write(entry)
                flush()
            }
        } catch (e: IOException) {
            // ignore
        }
    }

    private fun rotateLog(nextEntry: String) {
        val curLen = logFile.length()
        if (curLen + nextEntry.toByteArray().size > MAX_FILE_SIZE_BYTES) {
            try {
                logWriter?.close()
            } catch (e: IOException) {
            }
            val ts = fileNameFormat.format(Date())
            val newName = "app_log_$ts.txt"
            val old = File(logDir, newName)
            // If the rename fails, the full file is not handed to transport and the new writer
            // appends to that same app_log.txt.
            val success = logFile.renameTo(old)
            if (success) {
                transport.sendAndDeleteLog(old)
            }
            // The live file keeps the same name, so init and later writes always target
            // app_log.txt.
            logFile = File(logDir, "app_log.txt")
            try {
                logFile.createNewFile()
                logWriter = BufferedWriter(FileWriter(logFile, true))
            } catch (e: IOException) {
            }
        }
    }
}
