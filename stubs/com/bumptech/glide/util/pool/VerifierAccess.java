// Stand-in: Glide's StateVerifier.setRecycled is package-private; FactoryPools' pool (merged into
// androidx.lifecycle.i0_2) calls it from outside the package, so this helper hands the call on.
package com.bumptech.glide.util.pool;

public final class VerifierAccess {
    private VerifierAccess() {
    }

    public static void setRecycled(StateVerifier verifier, boolean isRecycled) {
        verifier.setRecycled(isRecycled);
    }
}
