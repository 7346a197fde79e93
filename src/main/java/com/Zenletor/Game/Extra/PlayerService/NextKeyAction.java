/*
 * Command for the media next key; executing it calls skipToNext on the controller, the same call
 * NextTrackAction makes.
 */
package com.Zenletor.Game.Extra.PlayerService;

final class NextKeyAction implements Command {

	final AudioPlayerBroadcastReceiver receiver;
	
    NextKeyAction(AudioPlayerBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void execute(MediaPlayerControl controller) {
        controller.skipToNext();
    }
  

}
