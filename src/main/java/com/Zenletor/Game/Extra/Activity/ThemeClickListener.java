/*
 * Shows a theme picker built on the screen-timeout dialog layout and its list id. It checks the
 * saved THEME and previews that theme as the dialog window background. Item taps go to
 * ThemeItemClickListener, which applies and saves the choice.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.Zenletor.Game.Extra.settings.PrefKey;
import com.Zenletor.Game.LockScreen.GrassArt.R;

final class ThemeClickListener implements View.OnClickListener {
	final MainSettings activity;

    ThemeClickListener(MainSettings mainSettings) {this.activity = mainSettings;}

    @Override
    public final void onClick(View view) {
		Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the timeout layout and list; only the items and the listener differ.
        dialog.setContentView(R.layout.set_screenoff_timeout);
        ListView listView = dialog.findViewById(R.id.timeout_list);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setTextFilterEnabled(true);
		String[] items = new String[]{"theme 1", "theme 2", "theme 3"};
		listView.setAdapter(new ArrayAdapter(this.activity, android.R.layout.simple_list_item_checked, items));
		// A saved value outside 0..2 leaves no item checked and keeps the default window
		// background.
		switch ((Integer)this.activity.lockscreenSettings.prefs.get(PrefKey.THEME)) {
            default: {
                break;
            }
            case 2: {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.theme_2);
                listView.setItemChecked(2, true);
                break;
            }
            case 1: {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.theme_1);
                listView.setItemChecked(1, true);
                break;
            }
            // This is the last case, so leaving out break changes nothing.
            case 0: {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.theme_0);
                listView.setItemChecked(0, true);
            }
        }
        listView.setOnItemClickListener(new ThemeItemClickListener(this, dialog));
        dialog.show();
	}
}
