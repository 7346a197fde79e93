// Stand-in for the ad network SDK's ad listener, which is not rebuilt here:
// onAdLoaded does nothing unless a subclass overrides it.
package com.Zenletor.Game.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
