/*
 * Command for the custom toggle broadcast; executing it calls play, the same call
 * PlayPauseKeyAction makes.
 */
package com.Zenletor.Game.Extra.PlayerService;

final class TogglePlayAction implements Command {

	final AudioPlayerBroadcastReceiver receiver;
	
    TogglePlayAction(AudioPlayerBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void execute(MediaPlayerControl controller) {
        controller.play();
    }
  
}
