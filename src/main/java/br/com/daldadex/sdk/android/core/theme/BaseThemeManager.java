/*
 * Keeps a per-instance map from attribute ids to theme values and resolves lookups against it,
 * falling back to app resources when a value is absent. setCoreTheme stores a style resource id
 * and then calls the subclass's processValues, which fills the map through applyValue.
 * getDimension and getColor cache any resource default they resolve, so later calls skip the
 * resource lookup. The Context is taken from BackendClient at construction.
 */
package br.com.daldadex.sdk.android.core.theme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import br.com.daldadex.sdk.android.core.BackendClient;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseThemeManager {
    protected Context context;
    protected int coreTheme = 0;
    private Map<Integer, Object> values = new HashMap<Integer, Object>();

    public BaseThemeManager() {
        context = BackendClient.getContext();
    }

    protected abstract void processValues();

    protected void applyValue(Integer id, Object value) {
        values.put(id, value);
    }

    /**
     * Seta o estilo atual
     *
     * @param coreTheme
     */
    public void setCoreTheme(int coreTheme) {
        this.coreTheme = coreTheme;
        processValues();
    }

    public int getDimension(int id, int defaultValue) {
        int value = getValue(id);
        // -1 marks a missing entry, so a stored -1 is also treated as missing and replaced by the
        // resource default.
        if (value == -1) {
            value = context.getResources().getDimensionPixelSize(defaultValue);
            setValue(id, value);
        }
        return value;
    }

    public int getColor(int id, int defaultValue) {
        int value = getValue(id);
        // Checks presence instead of the -1 sentinel because opaque white, 0xFFFFFFFF, is -1 as an
        // int and must remain a valid stored color.
        if (!values.containsKey(id)) {
            value = ContextCompat.getColor(context, defaultValue);
            setValue(id, value);
        }
        return value;
    }

    private void setValue(int key, int value) {
        values.put(key, value);
    }

    private int getValue(int key) {
        return getValue(key, -1);
    }

    public <T> T getValue(int key, T defaultValue) {
        // Unchecked cast: the stored value must be of type T, otherwise a ClassCastException
        // appears where the caller uses the result.
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }

    public abstract Dialog checkDialogTheme(Dialog dialog);

    public abstract AlertDialog checkDialogTheme(AlertDialog dialog);

    public abstract void checkBackgroundTheme(View view);

    public abstract void checkLoadingTheme(View view);

    public abstract String getFontRegular();

    public abstract String getFontBold();

    public Context getContext() {
        return this.context;
    }

    public abstract int getDialogTheme();
}
