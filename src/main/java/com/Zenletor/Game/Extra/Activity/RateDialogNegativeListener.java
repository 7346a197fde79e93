/*
 * Exit button of the rating prompt: closes the dialog and finishes the activity without saving
 * RATED, so later sessions may prompt again.
 */
package com.Zenletor.Game.Extra.Activity;

import android.content.DialogInterface;

final class RateDialogNegativeListener implements DialogInterface.OnClickListener {
	final MainSettings activity;

    RateDialogNegativeListener(MainSettings mainSettings) {this.activity = mainSettings;}

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.cancel();
		this.activity.finish();
	}

}
