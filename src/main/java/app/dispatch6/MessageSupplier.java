/*
 * Builds message text lazily, only when invoke is called, with the prefix chosen by the kind fixed
 * at construction.
 */
package app.dispatch6;

import com.inmobi.media.xi_2;

import kotlin.jvm.functions.Function0;

public final class MessageSupplier implements Function0 {
    public final int kind;
    public final String $message;

    public MessageSupplier(String str, int i) {
        this.kind = i;
        this.$message = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds no text here; it hands the raw message to xi_2.m and returns
                // whatever that call produces.
                return xi_2.m(this.$message);
            case 1:
                return "handleJsCommand - " + this.$message;
            case 2:
                return "Callback - onExpand: " + this.$message;
            case 3:
                return "Callback - onOpen: " + this.$message;
            case 4:
                return "Callback - onOpenPrivacySheet: " + this.$message;
            case 5:
                return "Callback - onStorePicture: " + this.$message;
            case 6:
                return "Callback - onPlayVideo: " + this.$message;
            case 7:
                return "Callback - onCalendarEvent: " + this.$message;
            // Kind 8 returns the message unchanged, and any kind outside 0 to 8 reuses kind 1's
            // prefix, so for message "x" both give "handleJsCommand - x"; a null message becomes
            // the text "null" in every concatenating case.
            case 8:
                return this.$message;
            default:
                return "handleJsCommand - " + this.$message;
        }
    }
}
