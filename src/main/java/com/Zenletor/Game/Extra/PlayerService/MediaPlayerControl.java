package com.Zenletor.Game.Extra.PlayerService;

import android.media.MediaPlayer;

import com.Zenletor.Game.Extra.library.Song;

public abstract interface MediaPlayerControl {

    public abstract void play();
     public abstract void setSong(Song song);
     public abstract void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener);
     public abstract void skipToNext();
     public abstract void skipToPrevious();
     public abstract Song getSong(); 
}
