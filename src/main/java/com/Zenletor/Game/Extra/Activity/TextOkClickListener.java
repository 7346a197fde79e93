package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.Zenletor.Game.Extra.DeviceHelper;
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
		float f = (50.0f + (float)this.sizeBar.getProgress()) / 100.0f;
		this.owner.activity.lockscreenSettings.prefs.set(PrefKey.TEXT_SIZE, Float.valueOf(f));
		DeviceHelper helper = this.owner.activity.lockscreenSettings;
		String text = String.valueOf(this.textInput.getText());
		helper.prefs.set(PrefKey.GRASS_TEXT, text);
		this.dialog.hide();
	}

}
