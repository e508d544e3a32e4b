/*
 * Holds one MutableStateFlow that starts as null. mutableState and state point to the same
 * instance, so a write through one is seen through the other.
 */
package app.lock.service;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ServiceStateHolder {

    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public ServiceStateHolder() {
        MutableStateFlow mutableStateFlowC = StateFlowKt.MutableStateFlow(null);
        this.mutableState = mutableStateFlowC;
        this.state = mutableStateFlowC;
    }
}
