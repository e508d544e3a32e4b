package ui.export

/** Kind of a vault file as shown in a list: a still image or a video. */
enum class MediaType {
    IMAGE,
    VIDEO,
}
