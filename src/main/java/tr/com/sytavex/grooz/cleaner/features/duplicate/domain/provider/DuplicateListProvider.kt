/*
 * Finds duplicate photos, videos or files and saves them through the insert use case, keyed by
 * content hash. getCurrentListPhoto reconciles a stored list with a fresh system listing, deleting
 * stale rows and returning only the new entries, which invoke can then take. invoke loads stored
 * hashes and sizes into two fields and saves any item matching a stored size and hash at once. The
 * rest are grouped by size, groups of two or more are hashed with MD5, and every group sharing a
 * non-empty hash is saved. Progress is reported once per size group.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import util.HexDigits
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateType
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.DeleteDuplicateUseCase
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.GetDuplicateUseCase
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.InsertDuplicateUseCase

class DuplicateListProvider(
    private val insertDuplicateUseCase: InsertDuplicateUseCase,
    private val getDuplicateUseCase: GetDuplicateUseCase,
    private val deleteDuplicateUseCase: DeleteDuplicateUseCase
) {
    /**
     * Sizes of stored rows for the current type, used as a cheap filter so only files with a
     * matching size get hashed; set at the start of each invoke, which must run before anything
     * reads it.
     */
    private lateinit var sizeSet: HashSet<Long>
    /**
     * Hashes of stored rows for the current type, replaced on every invoke.
     */
    private lateinit var hashSet: HashSet<String>

    /**
     * Runs on the IO dispatcher. Lists are compared by data-class equality, so an item whose size
     * or name changed counts as both removed and new.
     */
    suspend fun getCurrentListPhoto(duplicateType: DuplicateType, localList: MutableList<DuplicateModel>, systemPathList: MutableList<DuplicateModel>): List<DuplicateModel> {
        return withContext(Dispatchers.IO) {
            // Entries stored locally that no longer exist on the system
            val removedList = localList - systemPathList.toSet()
            // A failed delete is only logged, so the new entries are still returned.
            try {
                when (duplicateType) {
                    DuplicateType.PHOTO -> deleteDuplicateUseCase.deleteMultipleDuplicatePhoto(removedList.map { it.path })
                    DuplicateType.VIDEO -> deleteDuplicateUseCase.deleteMultipleDuplicateVideo(removedList.map { it.path })
                    DuplicateType.FILE -> deleteDuplicateUseCase.deleteMultipleDuplicateFile(removedList.map { it.path })
                }
            } catch (e: Exception) {
                // The tag set here applies only to the next Timber log call.
                Timber.tag("Duplicate")
                Timber.d("Delete Duplicate ${e.message.toString()}")
            }
            // Items on the system but not stored yet: system {a, b, c} and local {a, d} give [b,
            // c], while d was deleted above.
            systemPathList - localList.toSet()
        }
    }

    /**
     * Runs on the caller's thread and reads files synchronously; onProgress gets a running item
     * count, not a percentage.
     */
    operator fun invoke(
        duplicateType: DuplicateType,
        currentList: List<DuplicateModel>,
        onProgress: ((size: Int) -> Unit)? = null
    ) {

        // The when covers every type, so both fields are set before the loop reads them.
        when (duplicateType) {
            DuplicateType.PHOTO -> {
                val list = getDuplicateUseCase.getAllDuplicatePhoto()
                hashSet = list.map { it.hash }.toHashSet()
                sizeSet = list.map { it.size }.toHashSet()
            }

            DuplicateType.VIDEO -> {
                val list = getDuplicateUseCase.getAllDuplicateVideo()
                hashSet = list.map { it.hash }.toHashSet()
                sizeSet = list.map { it.size }.toHashSet()
            }

            DuplicateType.FILE -> {
                val list = getDuplicateUseCase.getAllDuplicateFile()
                hashSet = list.map { it.hash }.toHashSet()
                sizeSet = list.map { it.size }.toHashSet()
            }
        }

        val list = mutableListOf<DuplicateModel>()
        for (currentMedia in currentList) {
            // Only an item whose size equals a stored size can match a stored hash, so other items
            // skip hashing here.
            if (sizeSet.contains(currentMedia.size)) {
                val hashOfFile = DuplicateProvider.getHashOfFile(currentMedia.path)
                // A match means this item duplicates a stored one, so it is saved with that hash
                // and kept out of the local grouping below.
                if (hashSet.contains(hashOfFile)) {
                    when (duplicateType) {
                        DuplicateType.PHOTO -> insertDuplicateUseCase.insertDuplicatePhoto(
                            DuplicatePhotoModel(
                                hash = hashOfFile,
                                path = currentMedia.path,
                                size = currentMedia.size,
                                displayName = currentMedia.displayName
                            )
                        )

                        DuplicateType.VIDEO -> insertDuplicateUseCase.insertDuplicateVideo(
                            DuplicateVideoModel(
                                hash = hashOfFile,
                                path = currentMedia.path,
                                size = currentMedia.size,
                                displayName = currentMedia.displayName
                            )
                        )

                        DuplicateType.FILE -> insertDuplicateUseCase.insertDuplicateFile(
                            DuplicateFileModel(
                                hash = hashOfFile,
                                path = currentMedia.path,
                                size = currentMedia.size,
                                displayName = currentMedia.displayName
                            )
                        )
                    }
                } else {
                    // Same size but unknown content may still duplicate another item in this run.
                    list.add(currentMedia)
                }
            } else {
                list.add(currentMedia)
            }
        }

        var count = 0
        // groupBy keeps first-appearance order; with sizes [100, 100, 200] the 100 group is hashed
        // and the lone 200 item is skipped but still counted.
        list.groupBy { it.size }.forEach { (_, u) ->
            if (u.size > 1) {
                u.groupBy { model ->
                    // MD5 of the file content as an upper-level hex string, empty when it can't be read
                    val path = model.path
                    // A path with no non-whitespace character gives no file and so no digest.
                    val file = if (path.all { Character.isWhitespace(it) }) null else File(path)
                    val digest: ByteArray? = if (file == null) {
                        null
                    } else {
                        var stream: DigestInputStream? = null
                        try {
                            val digestStream = DigestInputStream(FileInputStream(file), MessageDigest.getInstance("MD5"))
                            stream = digestStream
                            // The file is read in 256 KiB chunks.
                            val buffer = ByteArray(262144)
                            // Reading to the end pushes every byte through the digest; the bytes
                            // themselves are discarded.
                            while (digestStream.read(buffer) > 0) {
                            }
                            // Completes the MD5, which is 16 bytes.
                            digestStream.messageDigest.digest()
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                            null
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        } finally {
                            try {
                                // stream is set only after the digest stream is built, so null
                                // here means it was never created.
                                stream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Stays empty when the file could not be read; such items share the empty key
                    // and are skipped below.
                    var hash = ""
                    if (digest != null) {
                        val hexDigits = HexDigits.CHARS
                        val length = digest.size
                        if (length > 0) {
                            // Two hex chars per byte, so 16 MD5 bytes give 32 chars.
                            val chars = CharArray(length shl 1)
                            var j = 0
                            for (b in digest) {
                                // Masking with 0xf drops the sign extension of a negative byte:
                                // 0xAB is -85, shr 4 gives -6, masked gives index 10, and the low
                                // nibble gives index 11.
                                chars[j++] = hexDigits[(b.toInt() shr 4) and 0xf]
                                chars[j++] = hexDigits[b.toInt() and 0xf]
                            }
                            hash = String(chars)
                        }
                    }
                    hash
                }.forEach { (t1, u1) ->
                    if (u1.size > 1 && t1.isNotEmpty()) {
                        // Every item in the group, including the first one seen, is saved under
                        // the shared hash; size here is the whole model.
                        u1.forEach { size ->
                            when (duplicateType) {
                                DuplicateType.PHOTO -> insertDuplicateUseCase.insertDuplicatePhoto(
                                    DuplicatePhotoModel(
                                        hash = t1,
                                        path = size.path,
                                        size = size.size,
                                        displayName = size.displayName
                                    )
                                )

                                DuplicateType.VIDEO -> insertDuplicateUseCase.insertDuplicateVideo(
                                    DuplicateVideoModel(
                                        hash = t1,
                                        path = size.path,
                                        size = size.size,
                                        displayName = size.displayName
                                    )
                                )

                                DuplicateType.FILE -> insertDuplicateUseCase.insertDuplicateFile(
                                    DuplicateFileModel(
                                        hash = t1,
                                        path = size.path,
                                        size = size.size,
                                        displayName = size.displayName
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Every size group adds to the count, single or not, so the final count equals the
            // number of items left after the stored-match pass.
            count += u.size
            onProgress?.invoke(count)
            // Logs the running count with the type name after each size group.
            Timber.tag("Duplicate")
            Timber.d("COUNT ${duplicateType.name}-${count}")
        }
    }
}
