/*
 * On a click, offers the apps that can send plain text and shares a store link built from this
 * app's package name.
 */
package com.Zenletor.Game.Extra.Activity;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {
	final MainSettings activity;
    ShareClickListener(MainSettings mainSettings) {this.activity = mainSettings;}

    @Override
    public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
		// The chooser asks for a target each time rather than using a remembered default.
		this.activity.startActivity(Intent.createChooser(intent, "Share"));
	}

}
