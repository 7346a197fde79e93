/*
 * Cancel button of the grass text dialog: hides the dialog without touching preferences, so any
 * edits to the text or size are dropped.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

final class TextCancelClickListener implements View.OnClickListener {
	final GrassTextClickListener owner;
	private final Dialog dialog;
    TextCancelClickListener(GrassTextClickListener clickListener, Dialog dialog) {
		this.owner = clickListener;
		this.dialog = dialog;
	}

	@Override
    public final void onClick(View view) {
		this.dialog.hide();
	}

}
