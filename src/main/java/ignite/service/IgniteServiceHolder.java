/*
 * Plain mutable holder grouping an Ignite service API with a context provider and a view model;
 * all three fields start null.
 */
package ignite.service;

import alert.AlertInIncorrectViewModel;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import provider.ContextProvider;

public final class IgniteServiceHolder {
    public IIgniteServiceAPI serviceApi;
    public ContextProvider sessionHandle;
    public AlertInIncorrectViewModel configBridge;
}
