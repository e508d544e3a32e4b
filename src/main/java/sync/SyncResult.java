package sync;

import model.SyncData;

/**
 * Event holding two SyncData values, left and right, in final public fields set once.
 */
public final class SyncResult extends event.BaseEvent {

    public final SyncData left;
    public final SyncData right;

    public SyncResult(SyncData left, SyncData right) {
        this.left = left;
        this.right = right;
    }
}
