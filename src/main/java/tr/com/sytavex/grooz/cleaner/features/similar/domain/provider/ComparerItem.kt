package tr.com.sytavex.grooz.cleaner.features.similar.domain.provider

import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel

/**
 * A stored photo during one comparison pass; isUsed marks it once it is an origin or in a group.
 */
class ComparerItem(val similarPhotoModel: SimilarPhotoModel) {
    var isUsed: Boolean = false
}
