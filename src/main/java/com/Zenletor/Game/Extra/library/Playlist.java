/*
 * Keeps one index into songs; current, next and previous move it by 0, 1 or -1 and return the song
 * there.
 */
package com.Zenletor.Game.Extra.library;

import java.util.ArrayList;
import java.util.List;

// The library's songs in order, wrapping at either end.
public final class Playlist {
    public final List<Song> songs = new ArrayList<Song>();
    public boolean repeatSong = false;
    private int index = 0;

    private Song moveBy(int step) {
        if (songs.isEmpty()) {
            return null;
        }
        // Adding size keeps the sum non-negative for step -1, e.g. index 0 with 3 songs gives (0 -
        // 1 + 3) % 3 = 2.
        index = (index + step + songs.size()) % songs.size();
        return songs.get(index);
    }

    public final Song current() {
        return moveBy(0);
    }

    public final Song nextSong() {
        return moveBy(1);
    }

    public final Song previousSong() {
        return moveBy(-1);
    }
}
