// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// a failed media download and its error.
package downloads

class DownloadFailure(@JvmField val error: Throwable)
