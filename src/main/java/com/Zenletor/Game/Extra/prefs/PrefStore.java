/*
 * Reads and writes typed values in one private SharedPreferences file, keyed by each key's name().
 * Reads pick the type from the key's default value, and writes pick it from the given value, with
 * String as the fallback in both.
 */
package com.Zenletor.Game.Extra.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zenletor.Game.Extra.settings.PrefKey;

public final class PrefStore {
    private final Context context;
    private SharedPreferences preferences = null;

    public PrefStore(Context context) {
        this.context = context;
    }

    // Reached when first used: an Application makes its PrefStore before its context is attached.
    private SharedPreferences preferences() {
        if (this.preferences == null) {
            this.preferences = this.context.getSharedPreferences("GrassArt", Context.MODE_PRIVATE);
        }
        return this.preferences;
    }

    /**
     * E.g. a key with Float default 0.5 is read with getFloat and gives 0.5 while unset. A default
     * of any other type reaches the String cast and throws ClassCastException.
     */
    public final Object get(PrefKey key) {
        Object value = key.defaultValue;
        if (value instanceof Boolean) {
            return preferences().getBoolean(key.name(), (Boolean)value);
        }
        if (value instanceof Float) {
            return preferences().getFloat(key.name(), (Float)value);
        }
        if (value instanceof Integer) {
            return preferences().getInt(key.name(), (Integer)value);
        }
        return preferences().getString(key.name(), (String)value);
    }

    public final void set(PrefKey key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key.name(), (Boolean)value);
        }
        else if (value instanceof Float) {
            editor.putFloat(key.name(), (Float)value);
        }
        else if (value instanceof Integer) {
            editor.putInt(key.name(), (Integer)value);
        }
        else {
            editor.putString(key.name(), (String)value);
        }
        // apply updates memory at once and writes to disk in the background, so a later get
        // already sees the value.
        editor.apply();
    }
}
