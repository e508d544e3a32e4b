// Stand-in for kotlinx.coroutines' private MutexImpl.CancellableContinuationWithOwner (internal to
// the library): a waiter of Mutex.lock together with the owner it locks for.
package app.dispatch3

class MutexOwnerContinuation(val owner: Any?)
