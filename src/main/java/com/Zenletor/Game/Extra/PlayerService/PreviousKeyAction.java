/*
 * Command for the media previous key; executing it calls skipToPrevious, the same call
 * PreviousTrackAction makes.
 */
package com.Zenletor.Game.Extra.PlayerService;

final class PreviousKeyAction implements Command {

	final AudioPlayerBroadcastReceiver receiver;
	
    PreviousKeyAction(AudioPlayerBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void execute(MediaPlayerControl controller) {
        controller.skipToPrevious();
    }
  
}
