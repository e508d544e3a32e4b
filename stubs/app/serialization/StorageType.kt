// Stand-in for the support-chat SDK's storage-type base class (the SDK is not served): a storage
// keeps plain values (DefaultCacheHolder) or values read through a serializer (SerializerHolder).
package app.serialization

abstract class StorageType
