// Stand-in for a library-internal listener (not served under this name): what the first kind of
// registered broadcast receiver reports to. Only the type is used.
package app.receiver

interface ReceiverListener
