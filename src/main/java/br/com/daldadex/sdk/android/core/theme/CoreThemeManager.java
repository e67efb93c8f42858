/*
 * Concrete theme manager used as a process-wide singleton. processValues reads six custom
 * attributes from the style given to setCoreTheme and stores each under its own attribute id, the
 * same ids ThemeUtils reads back. Attributes the style omits get defaults from the SDK's color and
 * dimen resources, except the font paths, which stay null, and the status bar color, which becomes
 * 0. Dialog, background and loading styling is handed to ThemeUtils.
 */
package br.com.daldadex.sdk.android.core.theme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import br.com.daldadex.sdk.android.core.R;

public class CoreThemeManager extends BaseThemeManager {

    @Override
    protected void processValues() {
        Context ctx = this.context;
        // The array order defines the indexes read below, so adding or reordering an attribute
        // means shifting the matching index from 0 to 5.
        TypedArray styledAttributes = ctx.getTheme().obtainStyledAttributes(coreTheme, new int[]{
                R.attr.itau_sdk_core_custom_primary_color,
                R.attr.itau_sdk_core_custom_loading_width,
                R.attr.itau_sdk_core_custom_loading_height,
                R.attr.itau_sdk_core_custom_font_regular_path,
                R.attr.itau_sdk_core_custom_font_bold_path,
                R.attr.itau_sdk_core_custom_status_bar_color
        });
        int primaryColor = styledAttributes.getColor(0, ContextCompat.getColor(ctx, R.color.itau_sdk_core_ok_background_color));
        int loadingWidth = styledAttributes.getDimensionPixelSize(1, ctx.getResources().getDimensionPixelSize(R.dimen.itau_sdk_core_default_loading_width));
        int loadingHeight = styledAttributes.getDimensionPixelSize(2, ctx.getResources().getDimensionPixelSize(R.dimen.itau_sdk_core_default_loading_height));
        // getString returns null when the style does not set the attribute; TypefaceUtils then
        // falls back to the system default typeface.
        String fontRegularPath = styledAttributes.getString(3);
        String fontBoldPath = styledAttributes.getString(4);
        // 0 means no status bar color; ThemeUtils.checkDialogTheme(Dialog) leaves the window alone
        // in that case.
        int statusBarColor = styledAttributes.getColor(5, 0);
        applyValue(R.attr.itau_sdk_core_custom_primary_color, primaryColor);
        applyValue(R.attr.itau_sdk_core_custom_loading_width, loadingWidth);
        applyValue(R.attr.itau_sdk_core_custom_loading_height, loadingHeight);
        applyValue(R.attr.itau_sdk_core_custom_status_bar_color, statusBarColor);
        applyValue(R.attr.itau_sdk_core_custom_font_regular_path, fontRegularPath);
        applyValue(R.attr.itau_sdk_core_custom_font_bold_path, fontBoldPath);
        // The TypedArray must be recycled after the last read; its values are already copied into
        // the map.
        styledAttributes.recycle();
    }

    @Override
    public String getFontRegular() {
        return getValue(R.attr.itau_sdk_core_custom_font_regular_path, null);
    }

    @Override
    public String getFontBold() {
        return getValue(R.attr.itau_sdk_core_custom_font_bold_path, null);
    }

    @Override
    public Dialog checkDialogTheme(Dialog dialog) {
        ThemeUtils.checkDialogTheme(dialog);
        return dialog;
    }

    @Override
    public AlertDialog checkDialogTheme(AlertDialog dialog) {
        // dialog is a platform android.app.AlertDialog, not the androidx type ThemeUtils takes for
        // button styling, so this call resolves to ThemeUtils.checkDialogTheme(Dialog) and only
        // sets the status bar color.
        ThemeUtils.checkDialogTheme(dialog);
        return dialog;
    }

    @Override
    public void checkBackgroundTheme(View view) {
        ThemeUtils.checkBackgroundTheme(view);
    }

    @Override
    public void checkLoadingTheme(View view) {
        ThemeUtils.checkLoadingTheme(view);
    }

    @Override
    public int getDialogTheme() {
        return R.style.itau_sdk_core_TokenDialog;
    }

    public static CoreThemeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and JVM class initialisation makes that creation happen once.
     */
    static class SingletonHolder {
        private static final CoreThemeManager INSTANCE = new CoreThemeManager();

        private SingletonHolder() {
        }
    }
}
