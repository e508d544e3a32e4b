// Stand-ins for remote-config internals (not served under these names): the fetcher, its store and
// the client that fetches. No server is asked; every task completes at once.
package app.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigFetcher(@JvmField val store: ConfigStore)

class ConfigStore(@JvmField val client: Client, @JvmField val options: Options) {
    class Options(@JvmField val key: String?)

    class Client {
        fun fetch(etag: String?, key: String?): Task<Void?> = Tasks.forResult(null)
    }

    companion object {
        @JvmStatic
        fun refresh(store: ConfigStore): Task<Void?> = Tasks.forResult(null)
    }
}
