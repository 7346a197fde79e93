/*
 * On a click, opens another app's store listing through the settings activity's link opener.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;

final class ExtraVersionClickListener implements View.OnClickListener {
	final MainSettings activity;
    ExtraVersionClickListener(MainSettings mainSettings) {this.activity = mainSettings;}

    @Override
    public final void onClick(View view) {
		this.activity.adLinkOpener.open("market://details?id=com.Zenletor.Game.LockScreen.GrassArtExtra");
	}

}
