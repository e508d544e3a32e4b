/*
 * Gathers many small library callbacks in one class, each answering with a fixed or minimal
 * result. As a subtitle parser factory, it maps nine subtitle MIME types to media3 parsers and to
 * cue replacement behaviours. As extractor output, seeker, logger factory, bitmap pool and disk
 * cache, it discards data, logs nothing and keeps no bitmaps or cached files. It also runs a Room
 * post-migration update on WorkSpec rows and answers threeten temporal queries chosen by type.
 * Static helpers parse a JSON payload into a OneDtResult, build navigation back-stack entries and
 * look up catalog entries by name.
 */
package app.media

import androidx.media3.extractor.DiscardingTrackOutput as DummyTrackOutput
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.SeekMap.Unseekable as UnseekableSeekMap

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavContext

import instances.DefaultInstance

import androidx.media3.extractor.text.webvtt.WebvttParser

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import catalog.CatalogEntry
import com.bumptech.glide.load.engine.cache.DiskCache.Writer as CacheWriter
import androidx.media3.extractor.text.pgs.PgsParser
import androidx.media3.extractor.text.vobsub.VobsubParser
import config.ConfigFlags
import config.ConfigRegistry
import diagnostics.DebugLog
import com.bumptech.glide.load.engine.cache.DiskCache
import androidx.media3.extractor.text.dvb.DvbParser
import errors.ErrorCode
import errors.ErrorReporter
import androidx.media3.common.Format
import com.bumptech.glide.load.Key as CacheKey
import org.slf4j.Logger
import org.slf4j.ILoggerFactory as LoggerFactory
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser
import org.slf4j.helpers.NOPLogger
import ogg.OggSeeker
import onedt.OneDtResult
import instances.InstanceProvider
import registry.Registrant
import seeking.StreamSeeker
import androidx.media3.extractor.text.ssa.SsaParser
import androidx.media3.extractor.text.subrip.SubripParser
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.SubtitleParser.Factory as SubtitleParserFactory
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.TemporalUnit
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import androidx.media3.extractor.text.ttml.TtmlParser
import androidx.media3.extractor.text.tx3g.Tx3gParser

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import java.util.Objects
import java.util.UUID

import org.json.JSONObject

/**
 * type chooses the temporal query answered in queryFrom; no other member shown uses it to pick a
 * result.
 */
class SubtitleExtractorFactory(@JvmField val type: Int) : AutoMigrationSpec, LoggerFactory, ExtractorOutput, StreamSeeker, Registrant, SubtitleParserFactory, TemporalQuery<Any?>, InstanceProvider, BitmapPool, DiskCache, OggSeeker {
    /**
     * The no-argument form uses type 4, which queryFrom treats like any unlisted type and answers
     * with a LocalTime; the two DEFAULT fields are read but not kept.
     */
    constructor() : this(4) {
        ConfigRegistry.DEFAULT
        ConfigFlags.DEFAULT
    }

    /**
     * Every logger name gets the same no-op logger, so nothing logged through it is recorded.
     */
    override fun getLogger(str: String): Logger {
        return NOPLogger.NOP_LOGGER
    }

    override fun createSeekMap(): compat.SeekMap {
        return compat.UnseekableSeekMap(-9223372036854775807L)
    }

    private fun ignoreOffset(j: Long) {}
    /**
     * Must list the same nine MIME types that create and getCueReplacementBehavior handle; a type
     * accepted here but missing there makes those methods throw IllegalArgumentException. Matching
     * is exact and case-sensitive, and a null MIME type is unsupported.
     */
    override fun supportsFormat(format: Format): Boolean {
        return Objects.equals(format.sampleMimeType, "text/x-ssa") || Objects.equals(format.sampleMimeType, "text/vtt") || Objects.equals(format.sampleMimeType, "application/x-mp4-vtt") || Objects.equals(format.sampleMimeType, "application/x-subrip") || Objects.equals(format.sampleMimeType, "application/x-quicktime-tx3g") || Objects.equals(format.sampleMimeType, "application/pgs") || Objects.equals(format.sampleMimeType, "application/vobsub") || Objects.equals(format.sampleMimeType, "application/dvbsubs") || Objects.equals(format.sampleMimeType, "application/ttml+xml")
    }

    /**
     * initializationData is passed only to the SSA, TX3G, DVB and VobSub parsers, while the other
     * formats are built without arguments. A null or unlisted MIME type reaches the throw below.
     */
    override fun create(format: Format): SubtitleParser {
        val str = format.sampleMimeType
        if (str != null) {
            val byteArrayList = format.initializationData
            when (str) {
                "text/x-ssa" -> {
                    return SsaParser(byteArrayList)
                }

                "text/vtt" -> {
                    return WebvttParser()
                }

                "application/x-subrip" -> {
                    return SubripParser()
                }

                "application/ttml+xml" -> {
                    return TtmlParser()
                }

                "application/x-quicktime-tx3g" -> {
                    return Tx3gParser(byteArrayList)
                }

                "application/x-mp4-vtt" -> {
                    return Mp4WebvttParser()
                }

                "application/pgs" -> {
                    return PgsParser()
                }

                "application/dvbsubs" -> {
                    return DvbParser(byteArrayList)
                }

                "application/vobsub" -> {
                    // VobsubParser's constructor reads the IDX text in element 0 (palette and
                    // plane size).
                    return VobsubParser(byteArrayList)
                }
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $str")
    }

    override fun createExtractorSeekMap(): SeekMap {
        return UnseekableSeekMap(-9223372036854775807L)
    }

    /**
     * Always returns -1 without touching the input.
     */
    override fun read(input: ExtractorInput?): Long {
        return -1
    }

    /**
     * Each call returns a new discarding output, so samples written to any track are dropped.
     */
    override fun track(id: Int, trackType: Int): TrackOutput {
        return DummyTrackOutput()
    }

    /**
     * The disk cache never holds files: lookups always miss, and put ignores the writer.
     */
    override fun get(key: CacheKey): File? {
        return null
    }

    /**
     * Copies the whole response body through a 1024-byte buffer and decodes it once as UTF-8, so a
     * multi-byte character split across two chunks still decodes correctly. An empty body gives an
     * empty string, and a read that returns 0 ends the loop just as -1 does.
     */
    @Throws(IOException::class)
    fun readStreamAsString(httpURLConnection: HttpURLConnection): String {
        val inputStream = httpURLConnection.inputStream
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        try {
            byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            while (true) {
                val length = inputStream.read(buffer)
                if (length <= 0) {
                    break
                }
                byteArrayOutputStream.write(buffer, 0, length)
            }
            val byteArrayOutputStream2 = byteArrayOutputStream.toByteArray()
            val dropLast = String(byteArrayOutputStream2, StandardCharsets.UTF_8)

            return dropLast
        } finally {
            // Cleanup errors are swallowed, so they cannot replace the returned string or an
            // exception from the read; the connection's input stream is closed here too.
            try { byteArrayOutputStream?.flush() } catch (e: Throwable) {}
            try { byteArrayOutputStream?.close() } catch (e: Throwable) {}
            try { inputStream.close() } catch (e: Throwable) {}
        }
    }

    override fun seekMap(seekMap: SeekMap): Unit {

    }

    /**
     * First, rows with a nonzero interval_duration that were already enqueued get period_count 1;
     * then such rows never enqueued are stamped with the current time. Run in the other order, the
     * rows stamped by the second step would also match the first update.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        db.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        val contentValues = ContentValues(1)
        contentValues.put("last_enqueue_time", System.currentTimeMillis())
        db.update("WorkSpec", 3, contentValues, "last_enqueue_time = 0 AND interval_duration <> 0 ", arrayOfNulls<Any>(0))
    }

    override fun provide(): Any {
        return DefaultInstance()
    }

    override fun trimMemory(level: Int): Unit {

    }

    /**
     * put recycles the bitmap immediately instead of pooling it, so callers must not use it
     * afterwards; get and getDirty always allocate a new bitmap of the requested size and config.
     */
    override fun put(bitmap: Bitmap): Unit {
        bitmap.recycle()
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun put(key: CacheKey?, writer: CacheWriter?): Unit {

    }

    // Glide's BitmapPool and DiskCache also declare these; like the members above they keep nothing.
    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {}

    override fun delete(key: CacheKey?) {}

    override fun clear() {}

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Returns 1 for SSA, WebVTT, SubRip and TTML, and 2 for TX3G, MP4 WebVTT, PGS, DVB and VobSub;
     * a null or unlisted MIME type throws, as in create.
     */
    override fun getCueReplacementBehavior(format: Format): Int {
        val str = format.sampleMimeType
        if (str != null) {
            when (str) {
                "text/x-ssa" -> {
                    return 1
                }

                "text/vtt" -> {
                    return 1
                }

                "application/x-subrip" -> {
                    return 1
                }

                "application/x-quicktime-tx3g" -> {
                    return 2
                }

                "application/x-mp4-vtt" -> {
                    return 2
                }

                "application/ttml+xml" -> {
                    return 1
                }

                "application/pgs" -> {
                    return 2
                }

                "application/dvbsubs" -> {
                    return 2
                }

                "application/vobsub" -> {
                    return 2
                }
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $str")
    }

    override fun clearMemory(): Unit {

    }

    override fun read(input: compat.ExtractorInput?): Long {
        return -1
    }

    override fun endTracks(): Unit {

    }

    override fun startSeek(timeUs: Long): Unit {
        val currentType = type
    }

    /**
     * Type 18 and any unlisted type read a field directly and return null when the temporal does
     * not support it: for 18, an OFFSET_SECONDS of 3600 gives +01:00; otherwise, a NANO_OF_DAY of
     * 3_600_000_000_000 gives 01:00. Types 16 and 17 ask the temporal to answer this query object
     * and cast its answer.
     */
    override fun queryFrom(temporal: TemporalAccessor): Any? {
        when (type) {
            16 -> {
                return temporal.query(this) as ZoneId
            }

            17 -> {
                return temporal.query(this) as TemporalUnit
            }

            18 -> {
                val field = ChronoField.OFFSET_SECONDS
                return if (temporal.isSupported(field)) ZoneOffset.ofTotalSeconds(temporal.get(field)) else null
            }

            else -> {
                val field = ChronoField.NANO_OF_DAY
                return if (temporal.isSupported(field)) LocalTime.ofNanoOfDay(temporal.getLong(field)) else null
            }
        }
    }

    private fun ignoreTimestamp(j: Long): Unit {

    }

companion object {
        /**
         * Null or empty input, and JSON without a matching data object, give the default ("", -1).
         * propertyName is matched ignoring case, so
         * {"data":{"propertyName":"OneDtId","propertyValue":"x","refreshTime":60}} yields ("x",
         * 60); a missing value or time falls back to "" or -1.
         */
        @JvmStatic
        fun parseOneDt(str: String?): OneDtResult {
            val oneDTParser = "OneDTParser"
            if (TextUtils.isEmpty(str)) {
                DebugLog.log("%s : empty one dt", oneDTParser)
                return OneDtResult("", -1)
            }
            try {
                val optJSONObject = JSONObject(str).optJSONObject("data")
                if (optJSONObject != null && "onedtid".equals(optJSONObject.optString("propertyName", ""), ignoreCase = true)) {
                    return OneDtResult(
                        optJSONObject.optString("propertyValue", ""),
                        optJSONObject.optLong("refreshTime", -1)
                    )
                }
            } catch (e: Exception) {
                // Malformed JSON is reported and logged, then falls through to the same default
                // result as a missing data object.
                ErrorReporter.report(ErrorCode.ONE_DT_PARSE_ERROR, e)
                DebugLog.log("%s : failed parse one dt", oneDTParser)
            }
            return OneDtResult("", -1)
        }

        /**
         * Each entry gets a fresh random UUID as its id, so two calls with the same destination
         * and arguments still produce distinct entries.
         */
        @JvmStatic
        fun createNavBackStackEntry(context: Context?, navDestination: NavDestination, bundle: Bundle?, hostLifecycleState: Lifecycle.State, navControllerViewModel: NavViewModelStoreProvider?): NavBackStackEntry {

            return NavBackStackEntry.create(
                NavContext(context),
                navDestination,
                bundle,
                hostLifecycleState,
                navControllerViewModel, UUID.randomUUID().toString(),
                null
            )
        }

        /**
         * Scans every entry and compares names exactly, case included; an unknown or null name
         * returns null instead of throwing as valueOf would.
         */
        @JvmStatic
        fun findByName(name: String?): CatalogEntry? {
            val values = CatalogEntry.entries
            for (obj in values) {
                if (obj.name == name) {
                    return obj
                }
            }
            return null
        }
    }
}
