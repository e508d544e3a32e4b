/*
 * RecyclerView holder for a native ad row; the constructor sets only the view, leaving bridgeAd
 * null.
 */
package ads.mrec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public b_2 bridgeAd;

    public NativeAdViewHolder(final View view) {
        super(view);
    }

}
