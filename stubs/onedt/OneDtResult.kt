// Stand-in for the parsed "one dt" id of an SDK that is not served: its value and refresh time.
package onedt

class OneDtResult(val value: String, val refreshTime: Long)
