/*
 * Rate button of the back-press prompt. It opens the store page and saves RATED as true, so
 * onCreate reads rated as true and never arms the prompt again. It then closes the dialog and
 * finishes the activity.
 */
package com.Zenletor.Game.Extra.Activity;

import android.content.DialogInterface;

import com.Zenletor.Game.Extra.settings.PrefKey;

final class RateDialogPositiveListener implements DialogInterface.OnClickListener {
	final MainSettings activity;
    RateDialogPositiveListener(MainSettings mainSettings) {this.activity = mainSettings;}

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
		this.activity.lockscreenSettings.openStorePage();
		this.activity.lockscreenSettings.prefs.set(PrefKey.RATED, true);
		dialogInterface.cancel();
		this.activity.finish();
	}

}
