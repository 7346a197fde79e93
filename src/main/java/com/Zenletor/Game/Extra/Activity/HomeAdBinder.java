/*
 * Called back when the ad loader finishes. It paints the downloaded image as the background of the
 * home ad view, makes the view open the ad link on tap and starts a blink animation on it.
 */
package com.Zenletor.Game.Extra.Activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.Zenletor.Game.ads.AdListener;
import com.Zenletor.Game.LockScreen.GrassArt.R;

final class HomeAdBinder extends AdListener {
	final MainSettings activity;
    HomeAdBinder(MainSettings mainSettings) {this.activity = mainSettings;}
    
    @Override
    public final void onAdLoaded() {
		ImageView imageView = this.activity.findViewById(R.id.home_ad);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(this.activity.getResources(), this.activity.adLoader.getImage());
		// Only API level 16 exactly takes the setBackground branch; every other level goes through
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
			imageView.setBackground(bitmapDrawable);
		}
		else {
			imageView.setBackgroundDrawable(bitmapDrawable);
		}
		imageView.setOnClickListener(new AdViewClickListener(this));
		imageView.setAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.blink));
	}
    
}
