// Stand-in for an enum of an SDK that is not served; app.media.SubtitleExtractorFactory only scans
// its entries by name.
package catalog

enum class CatalogEntry
