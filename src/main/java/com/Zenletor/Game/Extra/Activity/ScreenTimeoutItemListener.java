/*
 * Writes the tapped screen-off timeout through DeviceHelper.setScreenTimeout and hides the dialog.
 * Position p maps to the p-th label in ScreenTimeoutClickListener, e.g. position 3 ("2 min")
 * writes 120000 ms.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class ScreenTimeoutItemListener implements AdapterView.OnItemClickListener {
	final ScreenTimeoutClickListener owner;
	private final Dialog dialog;
    ScreenTimeoutItemListener(ScreenTimeoutClickListener clickListener, Dialog dialog) {
		this.owner = clickListener;
		this.dialog = dialog;
	}

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		switch (position) {
			// A position outside 0..7 writes nothing and leaves the dialog open.
			default: {
				break;
			}
			case 7: {
				this.owner.activity.lockscreenSettings.setScreenTimeout(900000000);
				// The dialog is hidden only after a value has been written;
				// ScreenTimeoutClickListener builds a new dialog on each tap of the option.
				this.dialog.hide();
				break;
			}
			case 6: {
				this.owner.activity.lockscreenSettings.setScreenTimeout(900000);
				this.dialog.hide();
				break;
			}
			case 5: {
				this.owner.activity.lockscreenSettings.setScreenTimeout(600000);
				this.dialog.hide();
				break;
			}
			case 4: {
				this.owner.activity.lockscreenSettings.setScreenTimeout(300000);
				this.dialog.hide();
				break;
			}
			case 3: {
				this.owner.activity.lockscreenSettings.setScreenTimeout(120000);
				this.dialog.hide();
				break;
			}
			case 2: {
				this.owner.activity.lockscreenSettings.setScreenTimeout(60000);
				this.dialog.hide();
				break;
			}
			case 1: {
				this.owner.activity.lockscreenSettings.setScreenTimeout(30000);
				this.dialog.hide();
				break;
			}
			case 0: {
				this.owner.activity.lockscreenSettings.setScreenTimeout(15000);
				this.dialog.hide();
			}
		}
	}

}
