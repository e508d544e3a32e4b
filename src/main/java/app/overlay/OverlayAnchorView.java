/*
 * AnchorBase subclass that adds no members of its own.
 */
package app.overlay;

import widget.AnchorBase;

public final class OverlayAnchorView extends AnchorBase {
}
