/*
 * Fills its playlist once, in the constructor, with every MediaStore audio entry flagged as music,
 * sorted by title. A null cursor leaves the playlist empty.
 */
package com.Zenletor.Game.Extra.library;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

// The device's music, read from MediaStore.
public final class MusicLibrary {
    public final Playlist playlist = new Playlist();

    public MusicLibrary(ContentResolver resolver) {
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                Song song = new Song();
                // Column indexes follow the projection order: title, artist, data path, duration.
                song.name = cursor.getString(0);
                song.artist = cursor.getString(1);
                song.url = cursor.getString(2);
                song.duration = cursor.getInt(3);
                playlist.songs.add(song);
            }
        }
        finally {
            // Closed in finally, so a failing read still releases the cursor.
            cursor.close();
        }
    }
}
