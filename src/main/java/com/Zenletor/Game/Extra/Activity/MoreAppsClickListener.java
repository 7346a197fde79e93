/*
 * On a click, opens a store search for the publisher's apps through the activity's link opener.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;

final class MoreAppsClickListener implements View.OnClickListener {
	final MainSettings activity;
    MoreAppsClickListener(MainSettings mainSettings) {this.activity = mainSettings;}

    @Override
    public final void onClick(View view) {
		this.activity.adLinkOpener.open("market://search?q=pub:Zenletor");
	}

}
