package lib.music.core.manager.config;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile AppConfig config = new AppConfig();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Never null: an empty config until one is loaded.
     */
    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        if (config != null) this.config = config;
    }
}
