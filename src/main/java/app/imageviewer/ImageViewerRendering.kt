package app.imageviewer

/**
 * What the image viewer shows (its state) and what its back button runs, made from a [Builder].
 */
class ImageViewerRendering(builder: Builder) {
    val onBackButtonClicked: () -> Unit = builder.onBackButtonClicked
    val state: ImageViewerState = builder.state

    class Builder {
        var onBackButtonClicked: () -> Unit = {}
        var state: ImageViewerState = ImageViewerState(null, null, null, null, null, null, null)
    }
}
