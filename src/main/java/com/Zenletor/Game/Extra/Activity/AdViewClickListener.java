package com.Zenletor.Game.Extra.Activity;

import android.view.View;

final class AdViewClickListener implements View.OnClickListener {
	final HomeAdBinder loader;
        AdViewClickListener(HomeAdBinder binder) {this.loader = binder;}

    @Override
    public final void onClick(View view) {
      this.loader.activity.adLinkOpener.open(this.loader.activity.adLoader.getLink());
   }

}
