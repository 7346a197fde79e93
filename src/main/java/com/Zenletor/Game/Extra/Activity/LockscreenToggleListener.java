/*
 * On each tap, flips the saved lockscreen-enabled flag, then starts or stops the lockscreen
 * service and swaps the toggle icon to match the new value.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;

import com.Zenletor.Game.Extra.settings.PrefKey;
import com.Zenletor.Game.LockScreen.GrassArt.R;

final class LockscreenToggleListener implements View.OnClickListener {
	final MainSettings activity;
    LockscreenToggleListener(MainSettings mainSettings) {this.activity = mainSettings;}

    @Override
    public final void onClick(View view) {
        boolean enable = this.activity.lockscreenSettings.isEnabled();
        // enable keeps the old value, so the branch below acts on the state being left: true means
        // it was on and is now being turned off.
        this.activity.lockscreenSettings.prefs.set(PrefKey.LOCKSCREEN_ENABLED, !enable);
        if (enable) {
            this.activity.stopLockscreenService();
            this.activity.activeLockscreenView.setImageResource(R.drawable.active_lockscreen_off);
        }
        else {
            this.activity.startLockscreenService();
            this.activity.activeLockscreenView.setImageResource(R.drawable.active_lockscreen_on);
        }
    }



}
