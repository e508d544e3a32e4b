/*
 * Passes its int straight to BaseQueue's constructor; DEFAULT is a single shared instance built
 * with 24.
 */
package app.conversation.model;

import collections.BaseQueue;

public final class FixedSizeQueue extends BaseQueue {
    public static final FixedSizeQueue DEFAULT = new FixedSizeQueue(24);

    public FixedSizeQueue(int i) {
        super(i);
    }
}
