package app.imageload

/**
 * One knock-code cell image: a bundled drawable ([EmptyImageSource]) or a theme's pair of file
 * paths ([PathImageSource]).
 */
internal sealed class ImageSource
