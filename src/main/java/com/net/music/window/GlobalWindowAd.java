package com.net.music.window;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A full-screen overlay that shows the config's text and takes the touches under it.
 */
public class GlobalWindowAd extends TextView {

    public GlobalWindowAd(Context context) {
        super(context);
        setClickable(true);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.argb(204, 0, 0, 0));
        setTextColor(Color.WHITE);
    }

    public void setAdInfo(GlobalConfig config) {
        setText(config.getText());
    }
}
