/*
 * Keeps the size label current while the seek bar moves, using the same progress-to-size formula
 * as the OK button; nothing is saved here.
 */
package com.Zenletor.Game.Extra.Activity;

import android.widget.SeekBar;
import android.widget.TextView;

final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final GrassTextClickListener owner;
	private final TextView sizeLabel;
	TextSizeSeekListener(GrassTextClickListener clickListener, TextView textView) {
		this.owner = clickListener;
		this.sizeLabel = textView;
	}

	@Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Reads the bar's progress; e.g. progress 50 gives 1.0, shown as "1.0 " after padding and
		// cutting to four characters.
		double size = (seekBar.getProgress() + 50.0f) / 100.0f;
		this.sizeLabel.setText("Text size: " + (size + "        ").substring(0, 4));
	}

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
