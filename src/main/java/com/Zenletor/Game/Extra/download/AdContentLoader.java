/*
 * A background task given two URLs. The first yields image bytes decoded to a bitmap, and the
 * second yields a link read as UTF-8 and trimmed. onPostExecute then calls the listener on the
 * main thread.
 */
package com.Zenletor.Game.Extra.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.Zenletor.Game.ads.AdListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Downloads the home ad's image and link; the listener hears of it only when both came.
public final class AdContentLoader extends AsyncTask<String, Void, Boolean> {
    /**
     * Must be set before a load succeeds, or onPostExecute throws on null.
     */
    public AdListener listener;
    private Bitmap image;
    private String link;

    private static byte[] download(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            // Reads to the end of the stream; the finally closes it even when reading throws.
            return in.readAllBytes();
        }
        finally {
            in.close();
        }
    }

    @Override
    protected final Boolean doInBackground(String... urls) {
        try {
            byte[] png = download(urls[0]);
            this.image = BitmapFactory.decodeByteArray(png, 0, png.length);
            this.link = new String(download(urls[1]), "UTF-8").trim();
            // Success needs a decodable image. An undecodable one or any IOException gives false,
            // and then the listener is not called.
            return this.image != null;
        }
        catch (IOException e) {
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean loaded) {
        if (loaded) {
            this.listener.onAdLoaded();
        }
    }

    public final Bitmap getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }
}
