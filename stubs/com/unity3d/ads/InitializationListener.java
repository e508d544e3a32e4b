// Stand-in for the Unity Ads SDK's initialization listener (ad SDK, not served).
package com.unity3d.ads;

public interface InitializationListener {
    void onInitializationFailed(int error, String message);
}
