/*
 * Immutable record of nine display values: seven strings, a conversations-list screen state and an
 * int position. The constructor sets each once and callers read them as public final fields;
 * nothing here checks for null or range.
 */
package app.crashlytics;

import screens.ConversationsListScreenState;

public final class Descriptor {
    public final String label;
    public final String title;
    public final String subtitle;
    public final String iconUrl;
    public final ConversationsListScreenState status;
    public final String tag;
    public final String details;
    public final String footer;
    public final int position;

    public Descriptor(String label, String title, String subtitle, String iconUrl, ConversationsListScreenState status, String tag, String details, String footer, int position) {
        this.label = label;
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.status = status;
        this.tag = tag;
        this.details = details;
        this.footer = footer;
        this.position = position;
    }
}
