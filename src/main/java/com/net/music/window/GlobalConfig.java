package com.net.music.window;

/**
 * The config's cpl_ad: is_forbid "1" puts the overlay over every screen, showing text.
 */
public class GlobalConfig {
    public String is_forbid;
    public String text;

    public String getIs_forbid() {
        return is_forbid;
    }

    public String getText() {
        return text;
    }
}
