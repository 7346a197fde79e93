/*
 * Opens the link held by the activity's ad loader when the home ad image is tapped, reading the
 * link at click time.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;

final class AdViewClickListener implements View.OnClickListener {
	final HomeAdBinder binder;
        AdViewClickListener(HomeAdBinder binder) {this.binder = binder;}

    @Override
    public final void onClick(View view) {
      this.binder.activity.adLinkOpener.open(this.binder.activity.adLoader.getLink());
   }

}
