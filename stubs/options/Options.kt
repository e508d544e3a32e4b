// Stand-ins for the support-chat SDK's realtime event options (the SDK is not served): the
// extension payload (the app user's auth) a subscription carries, and the options of a connect.
package options

import model.SyncData

class PayloadOptions(val ext: String? = null) : SyncData()

class SyncOptions(val ext: String?, val timeout: Int) : SyncData()
