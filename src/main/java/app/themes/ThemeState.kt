package app.themes

/**
 * Download state of the theme shown in the preview, posted to ThemeViewModel.downloadState and
 * read by ThemePreviewObserver.
 */
sealed class ThemeState

/** Some of the theme's assets are not on the device yet: the download button shows. */
object ThemeFetchState : ThemeState()

/** The assets are being downloaded. */
object ThemeLoadingState : ThemeState()

/** A download failed. */
object ThemeErrorState : ThemeState()

/** Every asset is on the device (or the theme needs none): the apply button shows. */
object ThemeLoadedState : ThemeState()
