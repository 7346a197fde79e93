/*
 * Opens any link as a view intent started from the given activity, so the system picks the app
 * that handles it.
 */
package com.Zenletor.Game.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class AdLinkOpener {
    final Activity activity;

    public AdLinkOpener(Activity activity) {
        this.activity = activity;
    }

    public final void open(String link) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
