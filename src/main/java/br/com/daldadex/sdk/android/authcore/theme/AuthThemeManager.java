/*
 * Keeps a per-instance map from integer keys to theme values. Subclasses fill it through
 * applyValue inside processValues, which runs again each time setTokenTheme changes the token
 * theme. When a key is missing, getDimension and getColor resolve the given default resource
 * through the BackendClient context and cache the result under that key. getValue returns a stored
 * value cast to the caller's type, or the supplied default. Subclasses also style views and
 * dialogs and name the font assets.
 */
package br.com.daldadex.sdk.android.authcore.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import br.com.daldadex.sdk.android.core.BackendClient;

import java.util.HashMap;
import java.util.Map;

public abstract class AuthThemeManager {

    protected int tokenTheme = 0;
    private Map<Integer, Object> values;

    public AuthThemeManager() {
        values = new HashMap<>();
    }

    public int getTokenTheme() {
        return tokenTheme;
    }

    protected abstract void processValues();

    public abstract int getDialogTheme();

    protected void applyValue(Integer key, Object value) {
        values.put(key, value);
    }

    /**
     * The theme is assigned before processValues runs, so the subclass sees the new value while
     * filling the map.
     */
    public void setTokenTheme(int tokenTheme) {
        this.tokenTheme = tokenTheme;
        processValues();
    }

    public abstract void checkBackgroundTheme(View backgroundView);

    public abstract void checkLoadingTheme(View loadingView);

    public abstract AlertDialog checkDialogTheme(AlertDialog dialog);

    public abstract Dialog checkDialogTheme(Dialog dialog, int resourceIdLayout);

    public abstract Dialog checkDialogTheme(Dialog dialog);

    public int getDimension(int key, int defaultDimensionResource) {
        int value = getValue(key);
        // A result of -1 means no value is cached, so the default resource is looked up once and
        // stored; the next call for the same key returns the cached pixel size.
        if (value == -1) {
            value = context().getResources().getDimensionPixelSize(defaultDimensionResource);
            setValue(key, value);
        }
        return value;
    }

    public int getColor(int key, int defaultColorResource) {
        int value = getValue(key);
        if (value == -1) {
            value = ContextCompat.getColor(context(), defaultColorResource);
            setValue(key, value);
        }
        return value;
    }

    public abstract String getFontRegular();

    public abstract String getFontBold();

    private void setValue(int key, int dimension) {
        values.put(key, dimension);
    }

    private int getValue(int key) {
        return getValue(key, -1);
    }

    /**
     * The cast is unchecked, so a stored value of another type only fails with ClassCastException
     * where the caller uses the result.
     */
    public <T> T getValue(int key, T defaultValue) {
        if (values.containsKey(key)) {
            return (T) values.get(key);
        }
        return defaultValue;
    }

    private Context context() {
        return BackendClient.getContext();
    }
}
