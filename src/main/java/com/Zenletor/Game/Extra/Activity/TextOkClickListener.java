/*
 * OK button of the grass text dialog: saves the text size and the grass text to preferences, then
 * hides the dialog.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.Zenletor.Game.Extra.settings.PrefKey;

final class TextOkClickListener implements View.OnClickListener {
	final GrassTextClickListener owner;
	private final SeekBar sizeBar;
	private final EditText textInput;
	private final Dialog dialog;
    TextOkClickListener(GrassTextClickListener clickListener, SeekBar seekBar, EditText editText, Dialog dialog) {
		this.owner = clickListener;
		this.sizeBar = seekBar;
		this.textInput = editText;
		this.dialog = dialog;
	}

	@Override
    public final void onClick(View view) {
		// Reverses the mapping in GrassTextClickListener: progress 25 stores (50+25)/100 = 0.75,
		// and the bar's 0..50 range keeps the size within 0.5..1.0.
		this.owner.activity.lockscreenSettings.prefs.set(PrefKey.TEXT_SIZE, (50.0f + this.sizeBar.getProgress()) / 100.0f);
		this.owner.activity.lockscreenSettings.prefs.set(PrefKey.GRASS_TEXT, String.valueOf(this.textInput.getText()));
		this.dialog.hide();
	}

}
