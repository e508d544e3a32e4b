// Stand-in for a support-chat SDK internal (not served): what an initial conversation load reports
// to (androidx.room.CallbackRunnable cases 4-6).
package callbacks

import jobs.InitialLoadJob
import render.RenderState
import render.UserActionInMemoryDataSource
import updates.LoadUpdate

interface JobListener {
    fun onUpdate(job: InitialLoadJob, update: LoadUpdate)
    fun onDataSource(job: InitialLoadJob, dataSource: UserActionInMemoryDataSource)
    fun onRenderState(job: InitialLoadJob, renderState: RenderState)
}
