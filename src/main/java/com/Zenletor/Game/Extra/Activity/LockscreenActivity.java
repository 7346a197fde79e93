/*
 * Shows the lock screen from saved preferences. onCreate reads the grass text, the text size
 * factor and the theme index through a DeviceHelper, and puts them on the layout's text view and
 * background. Any touch that reaches the activity finishes it.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.Zenletor.Game.Extra.DeviceHelper;
import com.Zenletor.Game.Extra.settings.PrefKey;
import com.Zenletor.Game.LockScreen.GrassArt.R;

// The lock screen: the grass text on the theme; a touch unlocks it.
public class LockscreenActivity extends Activity
{
    // The grass text's size in sp at TEXT_SIZE 1.0.
    static final float TEXT_SIZE_SP = 80.0f;
    /**
     * Indexed by the THEME preference, so a stored index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException in onCreate.
     */
    static final int[] THEMES = new int[]{R.drawable.theme_0, R.drawable.theme_1, R.drawable.theme_2};

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.lockscreen);
        DeviceHelper helper = new DeviceHelper(this);
        TextView textView = findViewById(R.id.lock_text);
        textView.setText((String) helper.prefs.get(PrefKey.GRASS_TEXT));
        // The one-argument setTextSize takes sp, so TEXT_SIZE 0.5 gives 80 × 0.5 = 40 sp.
        textView.setTextSize(TEXT_SIZE_SP * helper.getTextSize());
        findViewById(R.id.lock_screen).setBackgroundResource(THEMES[(Integer) helper.prefs.get(PrefKey.THEME)]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch finishes the activity, and returning true consumes the event.
        finish();
        return true;
    }
}
