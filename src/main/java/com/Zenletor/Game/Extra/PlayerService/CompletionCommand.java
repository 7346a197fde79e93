/*
 * Command that installs a CompletionListener on the controller, so that when a track finishes, the
 * next one is picked from the Player's playlist.
 */
package com.Zenletor.Game.Extra.PlayerService;

final class CompletionCommand implements Command {

    final Player player;

    CompletionCommand(Player application) {
        this.player = application;
    }

   
    @Override
    public final void execute(MediaPlayerControl controller) {
        controller.setOnCompletionListener(new CompletionListener(
            this, controller));
    }
	
}
