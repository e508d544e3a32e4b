package app.lock.service;

import um.v0_2;

public final class ServiceStateHolder {

    public final v0_2 mutableState;
    public final v0_2 state;

    /**
     * Both fields refer to the same object, created from null.
     */
    public ServiceStateHolder() {
        v0_2 mutableStateFlowC = um.m_2.c(null);
        this.mutableState = mutableStateFlowC;
        this.state = mutableStateFlowC;
    }
}
