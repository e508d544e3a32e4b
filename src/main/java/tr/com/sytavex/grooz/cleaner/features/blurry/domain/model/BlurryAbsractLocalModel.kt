package tr.com.sytavex.grooz.cleaner.features.blurry.domain.model

/**
 * A stored blur-check result, keyed by the file path.
 */
abstract class BlurryAbsractLocalModel {
    abstract val path: String
}
