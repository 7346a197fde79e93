/*
 * Plain data for one track: title, artist, path and duration.
 */
package com.Zenletor.Game.Extra.library;

public class Song {
    public String name;
    public String artist;
    public String url;
    // In ms.
    public int duration;
}
