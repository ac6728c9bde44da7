package lib.music.core.manager.config;

import com.net.music.window.GlobalConfig;

/**
 * The app's config from user/get_config.
 */
public class AppConfig {
    public GlobalConfig cpl_ad;

    public GlobalConfig getCpl_ad() {
        return cpl_ad;
    }
}
