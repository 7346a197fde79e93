package com.Zenletor.Game.Extra.settings;

public enum PrefKey {
    LOCKSCREEN_ENABLED(Boolean.FALSE),
    RATED(Boolean.FALSE),
    GRASS_TEXT("Grass Art"),
    // In the text dialog's range, 0.5 to 1.0.
    TEXT_SIZE(0.75f),
    // 0 to 2.
    THEME(0);

    public final Object defaultValue;

    /**
     * Each default is the unset value and fixes the type readers cast to.
     */
    PrefKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
