/*
 * Finds groups of near-duplicate photos. invoke hashes each system photo through UtilSimilar and
 * stores each hashed result with the insert use case, reporting progress as it goes. comparer and
 * comparerWithOutFlow read photos back through the get use case and make one greedy pass over
 * them. In that pass each photo not yet taken becomes an origin and is grouped with every
 * remaining photo of the same width and height whose 32-bit hash differs in fewer than threshold
 * bits. Flags on ComparerItem, plus an index set in comparerWithOutFlow, keep each photo in at
 * most one group.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.domain.provider

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.model.SystemPhotoModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.GetSimilarPhotoUseCase
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.InsertSimilarPhotoUseCase
import tr.com.sytavex.grooz.cleaner.features.similar.domain.util.UtilSimilar

class SimilarPhotoProvider(
    val context: Context,
    private val insertSimilarPhotoUseCase: InsertSimilarPhotoUseCase,
    private val getSimilarPhotoUseCase: GetSimilarPhotoUseCase,
) {
    /**
     * The distance below is always a whole number and is compared with strict less-than, so only
     * distances 0 and 1 pass this threshold.
     */
    private val threshold: Float = 1.8f
    private var localPhotoList: List<SimilarPhotoModel> = ArrayList()

    /**
     * Counts the bit positions where the two ints differ across all 32 bits, including the sign
     * bit. For example, 0b1010 against 0b0011 differs at bits 0 and 3, which gives 2.
     */
    fun manhattanDistance(hash1: Int, hash2: Int): Float {
        var distance = 0f
        for (i in 31 downTo 0) {
            val bit1 = (hash1 shr i) and 1
            val bit2 = (hash2 shr i) and 1
            if (bit1 != bit2) {
                distance++
            }
        }
        return distance
    }

    // Kendi LRU cache sınıfımız
    class LRUCache<K, V>(private val maxSize: Int) {
        /**
         * With accessOrder set to true, every get or put moves the key to the end of the map, so
         * the first key is always the least recently used one.
         */
        private val cache = LinkedHashMap<K, V>(maxSize, 0.75f, true)

        @Synchronized
        fun get(key: K): V? = cache[key]

        @Synchronized
        fun containsKey(key: K): Boolean = cache.containsKey(key)

        @Synchronized
        fun put(key: K, value: V) {
            cache[key] = value
            // A put can add at most one key, so removing the single oldest key keeps the size at
            // maxSize or below. With maxSize 2, putting a, b, get(a), then c evicts b.
            if (cache.size > maxSize) {
                val iterator = cache.keys.iterator()
                iterator.next()
                iterator.remove()
            }
        }

    }


    // Benzerlik kriterleri için lambda
    private fun getSimilarCriteria(comparerModel: SimilarPhotoModel): (ComparerItem) -> Boolean =
        { targetModel ->
            targetModel.isUsed.not()
                    && comparerModel.width == targetModel.similarPhotoModel.width
                    && comparerModel.height == targetModel.similarPhotoModel.height
                    && comparerModel.hash != null && targetModel.similarPhotoModel.hash != null
                // Bu hashleri direkt kullanmaya çalışın
                    && manhattanDistance(
                comparerModel.hash!!, targetModel.similarPhotoModel.hash!!
            ) < threshold
        }

    /**
     * Hamming Distance algoritması,
     * gelen iki hash dizisi arasında farklı olan
     * karakterlerin sayısını buluyor.
     * Uzunluklar farklıysa kısa olan "0" ile tamamlanıyor.
     */
    private fun hammingDistance(finger1: String, finger2: String): Float {
        // The shorter string is right-padded with '0' and the method calls itself once with equal
        // lengths. For example, "101" against "10" becomes "101" against "100", which gives 1.
        return when {
            finger1.length == finger2.length -> {
                var distance = 0f
                for (i in finger1.indices) {
                    if (finger1[i] != finger2[i]) {
                        distance += 1
                    }
                }
                distance
            }

            finger1.length > finger2.length -> {
                var paddedFinger2 = finger2
                for (i in 0 until (finger1.length - finger2.length)) {
                    paddedFinger2 += "0"
                }
                hammingDistance(finger1, paddedFinger2)
            }

            else -> {
                var paddedFinger1 = finger1
                for (i in 0 until finger2.length - finger1.length) {
                    paddedFinger1 += "0"
                }
                hammingDistance(paddedFinger1, finger2)
            }
        }
    }

    /**
     * Emits exactly one list of groups on the IO dispatcher. If nothing is stored, it emits an
     * empty list.
     */
    suspend fun comparer(): Flow<ScanState.LoadingWithList<Group>> = flow {
        val getAllOldList = getSimilarPhotoUseCase.getAllLocalPhotos()
        Timber.tag("SimilarFinder").d("comparer-start flow")
        if (getAllOldList.isNotEmpty()) {
            val resultSimilarList: MutableList<Group> = mutableListOf()
            val comparerModel: List<ComparerItem> = getAllOldList.map { ComparerItem(it) }
            comparerModel.forEach { originModel: ComparerItem ->
                if (originModel.isUsed) return@forEach
                // The origin is flagged before filtering so that it does not match itself.
                originModel.isUsed = true

                val list: List<ComparerItem> = comparerModel
                    .filter hashAndSize@{ targetModel ->
                        getSimilarCriteria(originModel.similarPhotoModel)(targetModel)
                    }

                // Matches are flagged only after the filter finishes. Later iterations then skip
                // them, both as origins and as candidates.
                list.forEach { item ->
                    item.isUsed = true
                }

                // An origin with no matches produces no group.
                if (list.isNotEmpty()) {
                    resultSimilarList.add(
                        Group(
                            originPhoto = originModel.similarPhotoModel,
                            similarPhotoList = list.map { it.similarPhotoModel }
                        )
                    )
                }
            }
            Timber.tag("SimilarFinder").d("comparer-finish ")
            emit(ScanState.LoadingWithList(resultSimilarList))
        } else {
            emit(ScanState.LoadingWithList(emptyList()))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Does the same grouping synchronously on the caller's thread. It overwrites the
     * localPhotoList field on every call.
     */
    fun comparerWithOutFlow(): ScanState.LoadingWithList<Group> {
        Timber.tag("SimilarFinder").d("comparer-start not flow")
        localPhotoList = getSimilarPhotoUseCase.getSimilarPhotosFromDB()
        if (localPhotoList.isEmpty()) {
            Timber.tag("SimilarFinder").d("comparer-finish emptyList")
            return ScanState.LoadingWithList(emptyList())
        }

        val resultSimilarList: MutableList<Group> = mutableListOf()
        val comparerModel: List<ComparerItem> = localPhotoList.map { ComparerItem(it) }
        // Holds the indices already placed as an origin or as a match. Its contents decide which
        // photos are skipped below.
        val processedIndices = LinkedHashSet<Int>()

        comparerModel.forEachIndexed { i: Int, originModel: ComparerItem ->
            if (processedIndices.contains(i)) return@forEachIndexed

            originModel.isUsed = true
            processedIndices.add(i)

            // Matches are recorded during filtering, so grouping is greedy and depends on order.
            // Take hashes A=0, B=1, C=3, all the same size. A matches B at distance 1 but not C at
            // distance 2. B is then taken, and C finds nothing, so only the group A→[B] appears.
            val list = comparerModel.filterIndexed { index, item ->
                if (processedIndices.contains(index)) return@filterIndexed false

                // A null hash on either side makes the criteria false.
                val isSimilar = getSimilarCriteria(originModel.similarPhotoModel)(item)

                if (isSimilar) {
                    item.isUsed = true
                    processedIndices.add(index)
                }
                isSimilar
            }

            if (list.isNotEmpty()) {

                resultSimilarList.add(
                    Group(
                        originPhoto = originModel.similarPhotoModel,
                        similarPhotoList = list.map { it.similarPhotoModel }
                    ))
            }
        }

        Timber.tag("SimilarFinder").d("comparer-finish resultList: $resultSimilarList")
        return ScanState.LoadingWithList(resultSimilarList)
    }

    /**
     * Hashes are computed one after another on the Default dispatcher, and photos whose hash is
     * null are skipped. Each insert runs in a child IO coroutine, so withContext returns only
     * after every launched insert completes.
     */
    suspend operator fun invoke(currentSimilarPhotoList: List<SystemPhotoModel>, callback: (Int) -> Unit) {
        Timber.tag("SimilarFinder").d("SimilarPhotoProvider-start")

        var progress = 0

        val size = currentSimilarPhotoList.size

        withContext(Dispatchers.Default) {
            currentSimilarPhotoList.forEach {
                val imageHash = UtilSimilar.getImageHash(
                    photoModel = it,
                    context = context,
                )
                imageHash?.let { model ->

                    launch(Dispatchers.IO) {
                        insertSimilarPhotoUseCase.insertSimilarPhoto(
                            SimilarPhotoModel(
                                path = it.path,
                                displayName = it.displayName,
                                fileSize = it.size,
                                hash = model.hash,
                                width = model.width,
                                height = model.height,
                            )
                        )
                    }
                }

                // The callback runs on a Default thread. It counts every photo, hashed or not, so
                // its last value here equals size.
                callback(++progress)
            }
            Timber.tag("SimilarFinder").d("Insert All List")
        }
        // Reports size once more, after all inserts are done.
        callback(size)
    }

}
