/*
 * Holds the keyboard as one string and builds Key objects from it on first request. getKeys splits
 * the string with splitString(keyboard, 3), then each row with splitString(row, 1). It uses item 0
 * as the code and items 1 and 2 as the first and second key strings, and caches the list.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import br.com.daldadex.sdk.android.authcore.iti.StringUtils;

import java.util.ArrayList;

/**
 * Representacao do teclado virtual.
 */
public class Keyboard {

    private String keyboard;
    /**
     * Transient, so serialization skips it and the list is rebuilt from keyboard.
     */
    private transient ArrayList<Key> keys;

    public Keyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public String getKeyboard() {
        return keyboard;
    }

    /**
     * Does not clear the cached keys, so getKeys keeps returning the list built from the earlier
     * string.
     */
    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public ArrayList<Key> getKeys() {
        // Returns a new empty list that is not cached.
        if (keyboard == null) {
            return new ArrayList<>();
        }

        if (keys == null) {
            keys = new ArrayList<>();

            for (String row : StringUtils.splitString(keyboard, 3)) {
                String[] teclas = StringUtils.iterableToArray(StringUtils.splitString(row, 1));
                keys.add(new Key(teclas[1], teclas[2], teclas[0]));
            }
        }

        return keys;
    }
}
