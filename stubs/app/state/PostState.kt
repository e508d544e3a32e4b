// Stand-in for the library holder whose posted runnable (DispatchRunnable id 13) clears its
// posted mark; the program never builds one.
package app.state

interface PostState {
    var isPosted: Boolean
}
