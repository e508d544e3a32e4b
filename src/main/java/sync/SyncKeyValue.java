package sync;

import model.SyncData;

/**
 * Event carrying a string key and its SyncData value in final public fields.
 */
public final class SyncKeyValue extends event.BaseEvent {

    public final String key;
    public final SyncData value;

    public SyncKeyValue(String key, SyncData value) {
        this.key = key;
        this.value = value;
    }
}
