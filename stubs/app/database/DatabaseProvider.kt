// Stand-in for an internal class of the support-chat SDK (not served): the holder of the SDK's
// local database, which its stores cast to the DAO they read.
package app.database

class DatabaseProvider(@JvmField val database: Any?)
