/*
 * One shared, process-wide config object. Its nested settings and community parts are made once
 * and always handed out as the same instances, so a change to their public fields is seen by every
 * caller.
 */
package c5;

/**
 * The community's configuration: its settings, its name and whether sharing is capped.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private final Settings settings = new Settings();
    private final Community community = new Community();
    /**
     * Public and false until code sets it. isSharingCapped reads it.
     */
    public boolean sharingCapped;

    public static AppConfig get() {
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public Community getCommunity() {
        return community;
    }

    public boolean isSharingCapped() {
        return sharingCapped;
    }

    public static class Settings {
        /**
         * All three switches start on and keep these values unless code writes the fields.
         */
        public boolean enableMemberToMemberMessages = true;
        public boolean enableCategoryDiscovery = true;
        public boolean enableNativeMobileSharing = true;
        public String reportPostEmail = "report@example.com";
    }

    public static class Community {
        public String translatedName = "VoiceStorm";
    }
}
