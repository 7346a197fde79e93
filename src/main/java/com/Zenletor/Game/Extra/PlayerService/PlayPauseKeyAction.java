/*
 * Command for the media play/pause key; executing it always calls play on the controller, whatever
 * the current playback state.
 */
package com.Zenletor.Game.Extra.PlayerService;

final class PlayPauseKeyAction implements Command {

	final AudioPlayerBroadcastReceiver receiver;
	
    PlayPauseKeyAction(AudioPlayerBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void execute(MediaPlayerControl controller) {
        controller.play();
    }
  
}
