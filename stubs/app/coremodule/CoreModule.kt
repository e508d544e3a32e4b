// Stand-in for a DI module object the generated component builder makes (its class is not in the
// tree). The AppComponent constructor takes no such module, so nothing reads it.
package app.coremodule

class CoreModule
