// Stand-in for a marker interface of an SDK that is not served; app.media.SubtitleExtractorFactory
// implements it and calls nothing on it.
package registry

interface Registrant
