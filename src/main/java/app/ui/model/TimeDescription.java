package app.ui.model;

/**
 * Base of the relative-time texts in app.timing (AboutDays, WithinMinutes, MinuteRange, ...): the
 * string resource that shows the text, and the second value each subclass hands in.
 */
public abstract class TimeDescription {
    public final int resId;
    public final int kind;

    public TimeDescription(int resId, int kind) {
        this.resId = resId;
        this.kind = kind;
    }
}
