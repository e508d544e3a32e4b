package sync;

import model.SyncData;

/**
 * Event pairing a text label with a SyncData detail, both held in final public fields.
 */
public final class SyncProgress extends event.BaseEvent {

    public final String label;
    public final SyncData detail;

    public SyncProgress(String label, SyncData detail) {
        this.label = label;
        this.detail = detail;
    }
}
