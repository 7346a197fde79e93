/*
 * Opens the store page from the rate button. Unlike the back-press prompt, it does not record
 * RATED, so the prompt can still appear in later sessions.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;

final class RateButtonListener implements View.OnClickListener {
	final MainSettings activity;

    RateButtonListener(MainSettings mainSettings) {
        this.activity = mainSettings;}


    @Override
    public final void onClick(View view) {
		this.activity.lockscreenSettings.openStorePage();}



}
