// Stand-in for kotlin-stdlib's private ModuleNameRetriever.Cache (its three reflected module-name
// methods), which R8 merged under this name with a class-id argument; only the constructor
// app.coroutine.Boxes calls.
package client.plugins;

public final class c_2 {
    public final Object getModuleMethod;
    public final Object getDescriptorMethod;
    public final Object nameMethod;

    public c_2(Object getModuleMethod, Object getDescriptorMethod, Object nameMethod, int classId) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
