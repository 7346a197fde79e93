/*
 * Turns broadcast intents into player commands. Three custom actions (toggle, next, back) and
 * media-button key presses are each mapped to a Command and passed to the application's
 * playerController. Key presses act only on ACTION_DOWN, so a press that also sends ACTION_UP runs
 * its command once.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class AudioPlayerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The application context is cast to Player, so this receiver works only inside an app
        // whose Application class is Player.
        final Player application = (Player) context.getApplicationContext();
       
        if (application == null) {
            return;
        }

        // The custom actions are matched ignoring case; any other action falls through to the
        // media-button check, which is case-sensitive.
        if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_TOGGLE")) {
               application.playerController.runCommand(
                new TogglePlayAction(this));
        } else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_NEXT")) {
                application.playerController.runCommand(
                new NextTrackAction(this));
        } else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_BACK")) {
                application.playerController.runCommand(
                new PreviousTrackAction(this));
        } else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
    		KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
    		if (event.getAction() != KeyEvent.ACTION_DOWN)
    			return;
    		// Keys other than play/pause, next and previous are ignored.
    		switch (event.getKeyCode()) {
    		case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    application.playerController.runCommand(
                    new PlayPauseKeyAction(this));
    			break;
    		case KeyEvent.KEYCODE_MEDIA_NEXT:
                    application.playerController.runCommand(
                    new NextKeyAction(this));
    			break;
    		case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    application.playerController.runCommand(
                    new PreviousKeyAction(this));
    			break;
    		default:
                    break;
    		}
        }	
}
}
