/*
 * Command for the custom next broadcast; executing it calls skipToNext on the controller, the same
 * call NextKeyAction makes.
 */
package com.Zenletor.Game.Extra.PlayerService;

final class NextTrackAction implements Command {

	final AudioPlayerBroadcastReceiver receiver;
	
    NextTrackAction(AudioPlayerBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void execute(MediaPlayerControl controller) {
        controller.skipToNext();
    }
  

}
