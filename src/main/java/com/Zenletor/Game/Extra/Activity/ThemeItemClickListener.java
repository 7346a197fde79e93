/*
 * Applies a tapped theme: swaps the dialog background to preview it and saves it through
 * DeviceHelper.setTheme. The dialog stays open afterwards, so several themes can be tried in a
 * row.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.LockScreen.GrassArt.R;

final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
	final ThemeClickListener owner;
	private final Dialog dialog;
    ThemeItemClickListener(ThemeClickListener clickListener, Dialog dialog) {
		this.owner = clickListener;
		this.dialog = dialog;
	}
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		switch (position) {
            // A position outside 0..2 changes neither the preview nor the saved theme.
            default: {
                break;
            }
            case 2: {
                this.dialog.getWindow().setBackgroundDrawableResource(R.drawable.theme_2);
                this.owner.activity.lockscreenSettings.setTheme(2);
                break;
            }
            case 1: {
                this.dialog.getWindow().setBackgroundDrawableResource(R.drawable.theme_1);
                this.owner.activity.lockscreenSettings.setTheme(1);
                break;
            }
            // This is the last case, so leaving out break changes nothing.
            case 0: {
                this.dialog.getWindow().setBackgroundDrawableResource(R.drawable.theme_0);
                this.owner.activity.lockscreenSettings.setTheme(0);
            }
        }
	}

}
