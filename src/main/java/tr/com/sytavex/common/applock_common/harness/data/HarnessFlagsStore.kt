package tr.com.sytavex.common.applock_common.harness.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.common.applock_common.harness.api.HarnessFlagEntry
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.harness.model.HarnessFlagKey
import tr.com.sytavex.common.di.IoDispatcher

/**
 * Thread-safe in-memory flag cache backed by [SharedPreferences].
 *
 * Read/write concurrency
 * ----------------------
 * - **[get]** and **[variationName]** are lock-free reads of two `@Volatile` maps
 *   ([snapshot] and [variations]) and may be called from any thread.
 * - **[update]** and **[warmFromDisk]** run on the injected IO dispatcher;
 *   [update] serializes its mutations through [writeMutex].
 * - [warmUp] is completed in a `finally`, so even if the disk read throws the
 *   store still completes initialization — reads stay usable against the
 *   compiled-in defaults.
 *
 * Disk shape
 * ----------
 * - A flag raw value is stored under `key.name`.
 * - Its SDK variation is stored under `__variation__<key.name>`.
 * - JSON blobs are stored as Gson JSON strings on disk and parsed
 *   back into the declared typed value in memory.
 */
class HarnessFlagsStore(
    context: Context,
    private val gson: Gson,
    @IoDispatcher private val io: CoroutineDispatcher,
) {

    /**
     * Renaming PREFS_NAME would orphan the values persisted under the old file.
     */
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Starts as defaults so get works before warm-up has run.
     */
    @Volatile
    private var snapshot: Map<String, Any?> = HarnessDefaults.asDefaultMap()

    /** Parallel map holding the SDK variation name assigned per flag, or `null` (meaning `"control"`). */
    @Volatile
    private var variations: Map<String, String> = emptyMap()

    /**
     * Only update takes this lock; warmFromDisk is ordered against update through warmUp instead.
     */
    private val writeMutex = Mutex()

    /**
     * Completed once by warmFromDisk; until then update suspends, indefinitely if warm-up is never
     * started.
     */
    private val warmUp = CompletableDeferred<Unit>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: HarnessFlagKey<T>): T {
        val raw = snapshot[key.name]
        // T is erased, so the cast is unchecked; type agreement rests on the decoders producing
        // the key's declared type.
        return (raw ?: key.default) as T
    }

    /**
     * Applies an update from a fresh SDK fetch, after disk warm-up has finished.
     * The in-memory maps are replaced in a single step once all entries are processed.
     * Flags not in the schema are skipped; the variation of a known flag is kept
     * even when its value can't be decoded.
     * Writes are synced synchronously to disk via [commit].
     */
    suspend fun update(list: List<HarnessFlagEntry>) {
        // Waiting keeps the disk restore, which replaces both maps wholesale, from landing after
        // and overwriting server values.
        warmUp.await()
        withContext(io) {
            writeMutex.withLock {
                // Work on copies; readers keep the old maps until the swap below.
                val updatedMap = snapshot.toMutableMap()
                val updatedVariations = variations.toMutableMap()
                val edit = prefs.edit()

                for (entry in list) {
                    val key = HarnessDefaults.BY_NAME[entry.name] ?: continue

                    // Stored before decoding, so the variation survives an undecodable value.
                    updatedVariations[entry.name] = entry.value
                    edit.putString("$VARIATION_PREFIX${entry.name}", entry.value)

                    // An undecodable value keeps the previous value both in memory and on disk.
                    val value = decodeFromServer(key, entry) ?: continue
                    updatedMap[entry.name] = value

                    edit.putString(entry.name, encodeForDisk(key, value))
                }

                // commit blocks until written, which is why this runs on io; its result is not
                // checked before the swap.
                edit.commit() // SYNCHRONOUS DISK WRITE
                // Each map is replaced whole, but as two separate volatile writes, so a reader may
                // briefly pair the new snapshot with old variations.
                snapshot = updatedMap.toMap()
                variations = updatedVariations.toMap()
            }
        }
    }

    /**
     * SDK variation name for [flagName].
     *
     * Returns `null` when no variation has been stored for the flag.
     * Callers treat `null` as `"control"`.
     */
    fun variationName(flagName: String): String? = variations[flagName]

    /**
     * Disk-read warm-up. Restores values persisted by a prior session and their
     * associated SDK variations.
     * 
     * Unparsable entries are skipped and logged. Parsable entries are kept.
     * 
     * `try/finally` ensures [warmUp] is always completed even if the read throws,
     * so the flags stay usable against defaults and [update] does not wait forever.
     */
    suspend fun warmFromDisk() {
        withContext(io) {
            try {
                // Starting from defaults means keys with no or unparsable disk entry read as their
                // defaults.
                val updatedMap = HarnessDefaults.asDefaultMap().toMutableMap()
                val updatedVariations = mutableMapOf<String, String>()

                for (key in HarnessDefaults.ALL) {
                    // Restore variation
                    val varValue = prefs.getString("$VARIATION_PREFIX${key.name}", null)
                    if (varValue != null) {
                        updatedVariations[key.name] = varValue
                    }

                    // Restore value
                    val raw = prefs.getString(key.name, null) ?: continue
                    val value = decodeFromDisk(key, raw)
                    if (value != null) {
                        updatedMap[key.name] = value
                    } else {
                        Timber.tag(TAG).i("disk entry unparseable, skipping: %s", key.name)
                    }
                }

                // Reached only if the loop finished; an exception leaves both maps untouched.
                snapshot = updatedMap.toMap()
                variations = updatedVariations.toMap()
            } catch (t: Exception) {
                Timber.tag(TAG).w(t, "warm-up failed, keeping defaults")
            } finally {
                warmUp.complete(Unit)
            }
        }
    }

    /**
     * Decodes a local disk string back to its typed object, or `null` if it can't be parsed.
     */
    private fun decodeFromDisk(key: HarnessFlagKey<*>, rawValue: String): Any? {
        // Strict parsing matches encodeForDisk output, e.g. Bool accepts only "true"/"false", not
        // the server's "on"/"off".
        return when (key) {
            is HarnessFlagKey.Bool -> rawValue.toBooleanStrictOrNull()
            is HarnessFlagKey.Integer -> rawValue.toIntOrNull()
            is HarnessFlagKey.LongInt -> rawValue.toLongOrNull()
            is HarnessFlagKey.Decimal -> rawValue.toDoubleOrNull()
            is HarnessFlagKey.Text -> rawValue
            is HarnessFlagKey.JsonObject -> runCatching {
                // Gson exceptions become null, so a corrupt blob is skipped and logged.
                gson.fromJson(rawValue, key.clazz)
            }.getOrNull()
        }
    }

    /**
     * Converts an SDK typed entry to a memory object.
     */
    private fun decodeFromServer(key: HarnessFlagKey<*>, entry: HarnessFlagEntry): Any? {
        // Bool is case-insensitive here: "ON" gives true, "Off" gives false, anything else is
        // rejected.
        return when (key) {
            is HarnessFlagKey.Bool -> when (entry.value.lowercase()) {
                "on", "true" -> true
                "off", "false" -> false
                else -> null
            }
            is HarnessFlagKey.Integer -> entry.value.toIntOrNull()
            is HarnessFlagKey.LongInt -> entry.value.toLongOrNull()
            is HarnessFlagKey.Decimal -> entry.value.toDoubleOrNull()
            is HarnessFlagKey.Text -> entry.value
            is HarnessFlagKey.JsonObject -> {
                // JSON flags read their payload from config; value still serves as the variation
                // name.
                val config = entry.config ?: return null
                runCatching { gson.fromJson(config, key.clazz) }.getOrNull()
            }
        }
    }

    /**
     * Converts a memory object to an unformatted string to persist on disk.
     */
    private fun encodeForDisk(key: HarnessFlagKey<*>, value: Any): String {
        // Output must round-trip through decodeFromDisk, e.g. 1.5 becomes "1.5", true becomes
        // "true".
        return when (key) {
            is HarnessFlagKey.Bool -> value.toString()
            is HarnessFlagKey.Integer -> value.toString()
            is HarnessFlagKey.LongInt -> value.toString()
            is HarnessFlagKey.Decimal -> value.toString()
            is HarnessFlagKey.Text -> value as String
            is HarnessFlagKey.JsonObject -> gson.toJson(value)
        }
    }

    companion object {
        private const val PREFS_NAME = "harness_flags"
        /** Disk-key prefix reserved for variation metadata. */
        private const val VARIATION_PREFIX = "__variation__"
        private const val TAG = "FF_HARNESS"
    }
}
