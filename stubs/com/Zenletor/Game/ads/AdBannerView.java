// Stand-in for the ad network SDK's banner and interstitial, which are not rebuilt here:
// it takes the banner's place in the layout, shows no ad (it is gone, so it takes no room)
// and only records that an interstitial was asked for.
package com.Zenletor.Game.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class AdBannerView extends View {
    public boolean interstitialAsked = false;

    public AdBannerView(Activity activity, LinearLayout layout, String bannerUnitId, String interstitialUnitId) {
        super(activity);
        setVisibility(GONE);
        layout.addView(this);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void showInterstitial() {
        this.interstitialAsked = true;
    }
}
