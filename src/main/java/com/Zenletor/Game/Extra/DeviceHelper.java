/*
 * Wraps a Context and a PrefStore built from it. It gives typed reads of the lock-screen
 * preferences, and two system actions: opening this package's store page and writing the
 * screen-off timeout.
 */
package com.Zenletor.Game.Extra;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.Zenletor.Game.Extra.prefs.PrefStore;
import com.Zenletor.Game.Extra.settings.PrefKey;

public final class DeviceHelper {
    public final Context context;
    public final PrefStore prefs;
    // The screen-off timeout assumed when the system has none, in ms.
    public final int defaultTimeout = 60000;

    public DeviceHelper(Context context) {
        this.context = context;
        this.prefs = new PrefStore(context);
    }

    public final boolean isEnabled() {
        // Casts the stored object, so the store must hold a Boolean under this key, as the key's
        // default is.
        return (Boolean)this.prefs.get(PrefKey.LOCKSCREEN_ENABLED);
    }

    public final float getTextSize() {
        return (Float)this.prefs.get(PrefKey.TEXT_SIZE);
    }

    public final void openStorePage() {
        // The store URI is built from the running package name, so it follows whatever package the
        // app is installed as.
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.context.getPackageName())));
    }

    public final void setScreenTimeout(int millis) {
        // Writing system settings needs the app to hold permission to modify them; otherwise
        // Android throws a SecurityException.
        Settings.System.putInt(this.context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, millis);
    }

    public final void setTheme(int theme) {
        // Only the index is stored; LockscreenActivity indexes its THEMES array with it, so
        // callers keep it within 0 to 2.
        this.prefs.set(PrefKey.THEME, theme);
    }
}
