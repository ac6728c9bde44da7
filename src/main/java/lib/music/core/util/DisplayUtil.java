package lib.music.core.util;

import com.net.music.AppGame;

public class DisplayUtil {
    private static final DisplayUtil INSTANCE = new DisplayUtil();

    public static DisplayUtil getInstance() {
        return INSTANCE;
    }

    /**
     * At the app's display density, rounded.
     */
    public int dp2px(float dp) {
        return Math.round(dp * AppGame.getInstance().getResources().getDisplayMetrics().density);
    }
}
