// Stand-in for a support-chat SDK internal (not served): the initial conversation load whose
// listener androidx.room.CallbackRunnable (cases 4-6) notifies on the main thread.
package jobs

import callbacks.JobListener

class InitialLoadJob(@JvmField var listener: JobListener?)
