// Stand-in for an internal class of the Moloco ads SDK (not served): a view visibility tracker.
// Only the type is used.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class T_2 {
}
