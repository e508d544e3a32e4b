// Stand-in for a library-internal callback (not served under this name): what a second kind of
// registered broadcast receiver reports to. Only the type is used.
package app.callbacks

interface ReceiverCallback
