// Stand-in for the support-chat SDK's base of the realtime client's events (the SDK is not served),
// which sync.SyncKeyValue, SyncPayload, SyncProgress and SyncResult extend.
package event

open class BaseEvent
