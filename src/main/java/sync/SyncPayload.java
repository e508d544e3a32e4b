package sync;

import model.SyncData;

/**
 * Event that carries one SyncData item in a final public field.
 */
public final class SyncPayload extends event.BaseEvent {

    public final SyncData item;

    public SyncPayload(SyncData item) {
        this.item = item;
    }
}
