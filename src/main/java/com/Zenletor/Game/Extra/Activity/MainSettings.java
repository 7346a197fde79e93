/*
 * Home screen of the settings UI. onCreate starts an async download of an ad image and link, sets
 * up a banner, reads settings through DeviceHelper and attaches a click listener to each option
 * image. It then starts or stops the lockscreen service to match the saved enabled flag. The
 * package-visible fields are the state the listener classes reach into, so onCreate must have run
 * before any of them fire. A per-session rated flag decides whether back shows a rating prompt or
 * an interstitial is shown at start.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.Zenletor.Game.Extra.DeviceHelper;
import com.Zenletor.Game.Extra.Service.LockscreenService;
import com.Zenletor.Game.Extra.download.AdContentLoader;
import com.Zenletor.Game.Extra.settings.PrefKey;
import com.Zenletor.Game.ads.AdBannerView;
import com.Zenletor.Game.browser.AdLinkOpener;
import com.Zenletor.Game.LockScreen.GrassArt.R;

public class MainSettings extends Activity
{
    /**
     * True for this session when the rating prompt should be skipped; onCreate may set it without
     * saving it.
     */
    private boolean rated;
    /**
     * Shared settings and device helper; the listeners read prefs and call its setters through
     * this field.
     */
    DeviceHelper lockscreenSettings;
    private AdBannerView adBanner;
    AdContentLoader adLoader;
    AdLinkOpener adLinkOpener;
    private ImageView screenOffTimeoutView;
    private ImageView grassTextView;
    private ImageView backgroundView;
    private ImageView extraversionView;
    private ImageView moreAppsView;
    private ImageView rateView;
    private ImageView shareView;
    /**
     * Package-visible because LockscreenToggleListener swaps its image.
     */
    ImageView activeLockscreenView;
    
    @Override
	public void onBackPressed() {
		// The prompt cannot be dismissed with back or an outside touch. Both of its buttons finish
		// the activity, but only Rate saves RATED.
		if (!this.rated) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("You want rate this app 5 stars???").setMessage("Plz give me your a few seconds to help me rate and review this app if you like it!This message box will be remove forever after you rate app!Thanks!");
			builder.setCancelable(false).setPositiveButton("Rate", new RateDialogPositiveListener(this)).setNegativeButton("Exit", new RateDialogNegativeListener(this));
			builder.create().show();
		}
		else {
			super.onBackPressed();
		}
	}



    @Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
        this.setContentView(R.layout.main_settings);

		this.adLinkOpener = new AdLinkOpener(this);
		this.adLoader = new AdContentLoader();
		String adServer = getString(R.string.ad_server);

		// From API 11 the task runs on the thread pool executor instead of the default serial one;
		// older levels use plain execute. The image URL is passed first and the link URL second.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.adLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, adServer + "/ads/LockScreenGrassTextAdImage.png", adServer + "/ads/LockScreenGrassTextAdLink.txt");
		}
		else {
			this.adLoader.execute(adServer + "/ads/LockScreenGrassTextAdImage.png", adServer + "/ads/LockScreenGrassTextAdLink.txt");
		}
		// HomeAdBinder reads the image and link back from adLoader in onAdLoaded.
		this.adLoader.listener = new HomeAdBinder(this);

        this.adBanner = new AdBannerView(this, this.findViewById(R.id.ADExLayout), "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002");

        this.lockscreenSettings = new DeviceHelper(this);

        activeLockscreenView = findViewById(R.id.active_lockscreen);
        screenOffTimeoutView = findViewById(R.id.set_screenoff_timeout);
        grassTextView = findViewById(R.id.change_grass_text);
        backgroundView = findViewById(R.id.change_background);
        extraversionView = findViewById(R.id.get_extraversion);
        moreAppsView = findViewById(R.id.more_apps);
        rateView = findViewById(R.id.rate);
        shareView = findViewById(R.id.share);

        // Set the icon from the saved state before any toggle can change it.
        if (lockscreenSettings.isEnabled())
            activeLockscreenView.setImageResource(R.drawable.active_lockscreen_on);
        else
            activeLockscreenView.setImageResource(R.drawable.active_lockscreen_off);


        activeLockscreenView.setOnClickListener(new LockscreenToggleListener(this));


        screenOffTimeoutView.setOnClickListener(new ScreenTimeoutClickListener(this));

        grassTextView.setOnClickListener(new GrassTextClickListener(this));

        backgroundView.setOnClickListener(new ThemeClickListener(this));


        extraversionView.setOnClickListener(new ExtraVersionClickListener(this));



        moreAppsView.setOnClickListener(new MoreAppsClickListener(this));



        rateView.setOnClickListener(new RateButtonListener(this));



        shareView.setOnClickListener(new ShareClickListener(this));

        // Runs on every create so the service state follows the saved flag.
        if (lockscreenSettings.isEnabled())
            startLockscreenService();
        else
            stopLockscreenService();
        this.rated = (Boolean)lockscreenSettings.prefs.get(PrefKey.RATED);
		// Most sessions skip the rating prompt even when the app was never rated
		if (!this.rated && Math.random() < 0.8f) {
			this.rated = true;
		}
		// The interstitial shows only when no rating prompt is pending this session. An unrated
		// user sees it in about 80% of sessions, and a rated user in all of them.
		if (this.rated) {
			this.adBanner.showInterstitial();
		}
    }



    @Override
    public void onPause() {
		this.adBanner.pause();
		super.onPause();
	}

    @Override
    public void onResume() {
		this.adBanner.resume();
		super.onResume();
	}

    /**
     * Both methods build an explicit Intent for LockscreenService; LockscreenToggleListener and
     * onCreate pick between them from the enabled flag.
     */
    final void startLockscreenService(){
		startService(new Intent(this, LockscreenService.class));
    }
    final void stopLockscreenService(){
        stopService(new Intent(this, LockscreenService.class));
    }
    
}
