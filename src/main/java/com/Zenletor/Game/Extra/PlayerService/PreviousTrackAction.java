/*
 * Command for the custom back broadcast; executing it calls skipToPrevious, the same call
 * PreviousKeyAction makes.
 */
package com.Zenletor.Game.Extra.PlayerService;

final class PreviousTrackAction implements Command {

	final AudioPlayerBroadcastReceiver receiver;
	
    PreviousTrackAction(AudioPlayerBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void execute(MediaPlayerControl controller) {
        controller.skipToPrevious();
    }
  
}
