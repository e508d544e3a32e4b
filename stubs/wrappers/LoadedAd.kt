// Stand-in for an internal class of an ads SDK (not served): a loaded ad. Only the type is used.
package wrappers

class LoadedAd
