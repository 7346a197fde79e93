/*
 * Builds and shows a dialog for editing the lockscreen grass text and its size, prefilled from
 * saved preferences. The seek bar, its label and the OK and Cancel buttons each get a listener
 * that shares this instance and the dialog. Only the OK listener writes back to preferences.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Zenletor.Game.Extra.settings.PrefKey;
import com.Zenletor.Game.LockScreen.GrassArt.R;

final class GrassTextClickListener implements View.OnClickListener {
	final MainSettings activity;
    GrassTextClickListener(MainSettings mainSettings) {this.activity = mainSettings;}


    @Override
    public final void onClick(View view) {
		Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.change_textart_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		EditText editText = dialog.findViewById(R.id.text_edit);
		editText.setText((String)this.activity.lockscreenSettings.prefs.get(PrefKey.GRASS_TEXT));
		TextView textView = dialog.findViewById(R.id.text_size_label);
		// Padding with spaces before cutting to four characters keeps substring from running past
		// the end on short values, e.g. 0.5 becomes "0.5 " while 0.75 stays "0.75".
		textView.setText("Text size: " + ((double)this.activity.lockscreenSettings.getTextSize() + "        ").substring(0, 4));
		SeekBar seekBar = dialog.findViewById(R.id.text_size);
		seekBar.setMax(50);
		// Progress 0..50 maps to a size of 0.5..1.0. A stored size of 0.75 gives 100*0.75-50 = 25,
		// and TextOkClickListener turns that back into 0.75.
		seekBar.setProgress((int)(100.0f * this.activity.lockscreenSettings.getTextSize() - 50.0f));
		seekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this, textView));
		dialog.findViewById(R.id.ok).setOnClickListener(new TextOkClickListener(this, seekBar, editText, dialog));
		dialog.findViewById(R.id.cancel).setOnClickListener(new TextCancelClickListener(this, dialog));
		dialog.show();
	}

}
