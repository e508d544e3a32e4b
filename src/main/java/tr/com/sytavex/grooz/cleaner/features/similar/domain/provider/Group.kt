package tr.com.sytavex.grooz.cleaner.features.similar.domain.provider

import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel

/**
 * One group of similar photos: the photo the others were compared with (original), and the photos
 * found similar to it (list).
 */
class Group(originPhoto: SimilarPhotoModel, similarPhotoList: List<SimilarPhotoModel>) {
    val original: SimilarPhotoModel = originPhoto
    val list: List<SimilarPhotoModel> = similarPhotoList
}
