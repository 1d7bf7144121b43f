// Stand-in for the AppBrain ad SDK's interstitial callback interface.
package com.appbrain;

public interface InterstitialListener {
    void onPresented();

    void onDismissed(boolean clicked);
}
