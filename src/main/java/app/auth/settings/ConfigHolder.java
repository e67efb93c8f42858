package app.auth.settings;

/**
 * textValue stays null until a ConfigHolder is constructed, which resets it to empty.
 */
public class ConfigHolder {
    public ConfigHolder() {

        textValue = "";
    }

    public static String textValue;
    public static ConfigHolder instance;
}
