/*
 * Completion listener that chooses what plays next, reaching the Player's playlist through its
 * parent CompletionCommand.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {

    final CompletionCommand parent;
    private final MediaPlayerControl controller;

    CompletionListener(CompletionCommand parent,
        MediaPlayerControl player) {
        this.parent = parent;
        this.controller = player;
    }

    // Replays the current song when repeat is on, otherwise moves to the next one.
    @Override
    public final void onCompletion(MediaPlayer player) {
       // The repeat flag is read at each completion, so changing it mid-track takes effect when
       // that track ends.
       if (parent.player.contentStore.playlist.repeatSong){
            
            controller.setSong(controller.getSong());
       }
        else
        controller.setSong(parent.player.contentStore.playlist.nextSong()); }
        
}
