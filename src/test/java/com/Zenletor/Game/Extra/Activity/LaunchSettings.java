/*
 * Starts MainSettings and prints its title, the application class name and an indented tree of its
 * content views; it asserts nothing. Each view's line holds its class name, the resource entry
 * name of its id, its quoted content description and, for an ImageView with a drawable, the
 * drawable's resource name in brackets.
 */
package com.Zenletor.Game.Extra.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Not a test: the app's start under Robolectric, the Android host here. It launches MainSettings,
// with Player as the application, and prints what the settings screen shows. See the README.
@RunWith(RobolectricTestRunner.class)
public class LaunchSettings {

    @Test
    public void start() {
        MainSettings settings = Robolectric.buildActivity(MainSettings.class).setup().get();
        System.out.println(settings.getTitle() + " (" + settings.getApplication().getClass().getSimpleName() + ")");
        // android.R.id.content is the frame that holds the inflated layout.
        print(settings.findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws Resources.NotFoundException for an id that is not a
            // resource, such as one generated at run time.
            line.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view.getContentDescription() != null) {
            line.append(" \"").append(view.getContentDescription()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // The shadow remembers the resource id the drawable was created from.
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            line.append(" [").append(view.getResources().getResourceEntryName(image)).append(']');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
