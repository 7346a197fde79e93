/*
 * Starts the lock screen activity each time it gets a broadcast.
 */
package com.Zenletor.Game.Extra.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Zenletor.Game.Extra.Activity.LockscreenActivity;

final class ScreenOffReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent lockscreen = new Intent(context, LockscreenActivity.class);
        // A receiver's context is not an activity, so starting an activity from it needs a new
        // task.
        lockscreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lockscreen);
    }
}
