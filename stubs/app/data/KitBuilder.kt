// Stand-in for the support-chat SDK's builder record (not served): four untyped slots that the
// conversation kit's setup fills and reads back with the casts it needs.
package app.data

class KitBuilder {
    var context: Any? = null
    var wrapper: Any? = null
    var integrationId: Any? = null
    var json: Any? = null
}
