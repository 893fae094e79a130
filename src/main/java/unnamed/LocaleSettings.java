/*
 * A shared instance that reads the player's audio language register and converts it to a language
 * code.
 */
package unnamed;

public class LocaleSettings {
    static final LocaleSettings instance = new LocaleSettings();

    public static LocaleSettings getInstance() {
        return instance;
    }

    // the player's audio language, PSR 16
    public String getAudioLanguage() {
        return BluRayUtils.toIsoLanguage(BluRayUtils.getPsr(16));
    }
}
