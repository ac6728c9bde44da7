/*
 * MainActivityTest also uses launch and screen and compares the string that screen builds. launch
 * must come first, since screen reads only rows the lists have already laid out and the overlay
 * attached to the window's decor view.
 */
package com.net.music;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whimsys.emboss.expound.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start, with Robolectric as the host: builds the app, lets its start-up request finish,
 * launches the manifest's launcher activity, waits for its lists and prints what the screen shows.
 * Not a test; the README gives the command that runs it against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainLauncher {
    static final int[] LISTS = {R.id.rv_assist, R.id.rv_hot, R.id.rv_skins};

    @Test
    public void start() throws Exception {
        System.out.println(screen(launch()));
    }

    public static Activity launch() throws Exception {
        AppGame app = (AppGame) RuntimeEnvironment.getApplication();
        Wait.until(() -> app.configRequest.isUnsubscribed());
        // The activity class comes from the manifest's launch intent, so whatever activity the
        // manifest marks as launcher is the one started.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the activity through creation and resume to visible before the lists are
        // read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        for (int list : LISTS) {
            RecyclerView view = activity.findViewById(list);
            // Each list is waited on until it has an adapter. Wait.until gives up quietly after
            // its limit, so a list can still lack one when launch returns.
            Wait.until(() -> view.getAdapter() != null);
        }
        return activity;
    }

    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (int list : LISTS) {
            RecyclerView view = activity.findViewById(list);
            out.append(activity.getResources().getResourceEntryName(list)).append(":\n");
            for (int i = 0; i < view.getChildCount(); i++) {
                // texts puts " | " before every TextView, so replaceFirst turns the leading " |"
                // into one space: a row with Chess and Moves yields " | Chess | Moves", which
                // prints as "  Chess | Moves".
                out.append(texts(view.getChildAt(i)).replaceFirst("^ \\|", " ")).append('\n');
            }
        }
        // The overlay is searched on the decor view, not the content view, so a view added
        // straight to the window is found too.
        TextView overlay = activity.getWindow().getDecorView().findViewById(R.id.window_global);
        return out.append("overlay: ").append(overlay == null ? "off" : "on, " + overlay.getText()).toString();
    }

    private static String texts(View view) {
        // This is a depth-first walk: a TextView ends the walk with its own text, a ViewGroup
        // joins its children's texts in child order, and any other view adds nothing.
        if (view instanceof TextView) return " | " + ((TextView) view).getText();
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
