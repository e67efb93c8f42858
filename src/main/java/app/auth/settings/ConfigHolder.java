package app.auth.settings;

/**
 * text stays null until a ConfigHolder is constructed, which resets it to empty.
 */
public class ConfigHolder {
    public ConfigHolder() {

        text = "";
    }

    public static String text;
    public static ConfigHolder instance;
}
