package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the vault album detail layout (fragment_album_detail); AlbumDetailFragment looks the
 * views up and hands them in.
 */
public final class SetLockBinding implements ViewBinding {

    // Selects which layout variant this binding was created for
    public final int variant;

    public final FrameLayout rootView;

    public final ImageView backButton;

    public final ImageView moreButton;

    public final LinearLayout layoutA;

    public final LinearLayout layoutB;

    public final LinearLayout layoutC;

    public final LinearLayout layoutD;

    public final LinearLayout layoutE;

    public final LinearLayout vaultAttentionBanner;

    public final CardView cardA;

    public final CardView cardB;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView textView;

    public final TextView bannerText;

    public SetLockBinding(FrameLayout rootView, ImageView backButton, ImageView moreButton, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC, LinearLayout layoutD, LinearLayout layoutE, LinearLayout vaultAttentionBanner, CardView cardA, CardView cardB, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView, TextView bannerText, int variant) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.layoutD = layoutD;
        this.layoutE = layoutE;
        this.vaultAttentionBanner = vaultAttentionBanner;
        this.cardA = cardA;
        this.cardB = cardB;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.textView = textView;
        this.bannerText = bannerText;
        this.variant = variant;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
