/*
 * Shows a single-choice list of screen-off timeouts and checks the entry that matches the current
 * system setting. Item taps go to ScreenTimeoutItemListener, which writes the new value and closes
 * the dialog. The list positions and the millisecond values in both classes must stay aligned.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.Zenletor.Game.Extra.DeviceHelper;
import com.Zenletor.Game.LockScreen.GrassArt.R;

final class ScreenTimeoutClickListener implements View.OnClickListener {
	final MainSettings activity;
    ScreenTimeoutClickListener(MainSettings mainSettings) {this.activity = mainSettings;}

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_screenoff_timeout);
        ListView listView = dialog.findViewById(R.id.timeout_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setTextFilterEnabled(true);
        // Order matters: index i here pairs with case i in ScreenTimeoutItemListener.
        String[] items = new String[]{"15 sec", "30 sec", "1 min", "2 min", "5 min", "10 min", "15 min", "Keep screen turned on"};
        listView.setAdapter(new ArrayAdapter(this.activity, android.R.layout.simple_list_item_checked, items));
        DeviceHelper helper = this.activity.lockscreenSettings;
        // Reads the system timeout in milliseconds, falling back to the helper's defaultTimeout
        // when the setting is absent; e.g. 60000 checks index 2, "1 min".
        switch (Settings.System.getInt(helper.context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, helper.defaultTimeout)) {
            // A value that is not in the list, such as 45000, leaves no item checked.
            default: {
                break;
            }
            // 900000000 ms, about ten days, pairs with the "Keep screen turned on" entry.
            case 900000000: {
                listView.setItemChecked(7, true);
                break;
            }
            case 900000: {
                listView.setItemChecked(6, true);
                break;
            }
            case 600000: {
                listView.setItemChecked(5, true);
                break;
            }
            case 300000: {
                listView.setItemChecked(4, true);
                break;
            }
            case 120000: {
                listView.setItemChecked(3, true);
                break;
            }
            case 60000: {
                listView.setItemChecked(2, true);
                break;
            }
            case 30000: {
                listView.setItemChecked(1, true);
                break;
            }
            // This is the last case, so leaving out break changes nothing.
            case 15000: {
                listView.setItemChecked(0, true);
            }
        }
        listView.setOnItemClickListener(new ScreenTimeoutItemListener(this, dialog));
        dialog.show();
	}



}
