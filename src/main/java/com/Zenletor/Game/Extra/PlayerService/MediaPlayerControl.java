/*
 * Operations a Command may invoke on the player: start it, change or read the song, skip either
 * way, and set a completion listener.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.media.MediaPlayer;

import com.Zenletor.Game.Extra.library.Song;

public interface MediaPlayerControl {

    public void play();
     public void setSong(Song song);
     public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener);
     public void skipToNext();
     public void skipToPrevious();
     public Song getSong(); 
}
