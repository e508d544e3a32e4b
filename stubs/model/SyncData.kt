// Stand-in for the support-chat SDK's realtime event data (the SDK is not served): what a
// sync.* event carries (its extension payload, options.PayloadOptions and SyncOptions).
package model

open class SyncData
