/*
 * Static helpers that apply the SDK theme to Android views and dialogs. Every read goes through
 * the CoreThemeManager singleton: colors and sizes come from its value map, and fonts come through
 * TypefaceUtils. Until setCoreTheme has filled the map, the primary color and loading sizes come
 * from SDK resource defaults and the status bar color is 0, so dialog status bars are left
 * unchanged.
 */
package br.com.daldadex.sdk.android.core.theme;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import br.com.daldadex.sdk.android.core.R;

public class ThemeUtils {
    private ThemeUtils() {
        // empty constructor
    }

    /**
     * Returns the primary color of the current style.
     *
     * @return
     */
    public static int getPrimaryColor() {
        BaseThemeManager sdkTheme = sdkThemeManager();
        // With an empty map, the first call resolves the resource color and caches it in the
        // manager.
        return sdkTheme.getColor(R.attr.itau_sdk_core_custom_primary_color, R.color.itau_sdk_core_ok_background_color);
    }

    public static int getStatusBarColor() {
        BaseThemeManager sdkTheme = sdkThemeManager();
        // 0 stands for not configured and is the value callers test for.
        return sdkTheme.getValue(R.attr.itau_sdk_core_custom_status_bar_color, 0);
    }

    /**
     * Returns the loadings width size configuration.
     *
     * @return
     */
    public static int getLoadingWidth() {
        BaseThemeManager sdkTheme = sdkThemeManager();
        return sdkTheme.getDimension(R.attr.itau_sdk_core_custom_loading_width, R.dimen.itau_sdk_core_default_loading_width);
    }

    /**
     * Returns the loadings height size configuration.
     *
     * @return
     */
    public static int getLoadingHeight() {
        BaseThemeManager sdkTheme = sdkThemeManager();
        return sdkTheme.getDimension(R.attr.itau_sdk_core_custom_loading_height, R.dimen.itau_sdk_core_default_loading_height);
    }

    /**
     * Creates an AlertDialog builder with theme.
     *
     * @param context
     * @return
     */
    public static AlertDialog.Builder alertDialog(Context context) {
        // Uses the androidx builder with the SDK error dialog style; the dialog's buttons are not
        // recolored here.
        return new AlertDialog.Builder(context, R.style.itau_sdk_core_WebViewDialogError);
    }

    /**
     * Sets the color of the indeterminate ProgressBar to primary color.
     *
     * @param progressBar
     */
    public static void checkProgressBarTheme(ProgressBar progressBar) {
        // MULTIPLY blends the primary color into the drawable's own pixels, so white areas take
        // the full color and darker areas stay darker.
        progressBar.getIndeterminateDrawable().setColorFilter(getPrimaryColor(), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Sets the color of an AlertDialog buttons to primary color.
     *
     * @param dialog
     */
    public static void checkDialogTheme(AlertDialog dialog) {
        changeAlertButtonsColor(dialog, getPrimaryColor());
    }

    /**
     * Sets the background color of a View to primary color.
     *
     * @param view
     */
    public static void checkBackgroundTheme(View view) {
        view.setBackgroundColor(getPrimaryColor());
    }

    /**
     * Sets the status bar background color.
     *
     * @param dialog
     */
    public static void checkDialogTheme(Dialog dialog) {
        int statusBarColor = getStatusBarColor();
        // setStatusBarColor exists from API 21 (Lollipop); a 0 color leaves the window untouched.
        if (statusBarColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = dialog.getWindow();
            // The window must draw system bar backgrounds and must not be translucent, otherwise
            // the status bar color set below has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * Sets the indeterminate loading size and color theme configuration.
     *
     * @param view
     */
    public static void checkLoadingTheme(View view) {
        // Only the first child of a ViewGroup is styled, and only when it is a ProgressBar; any
        // other view is ignored.
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            if (parent.getChildCount() > 0) {
                View loadingView = parent.getChildAt(0);
                if (loadingView instanceof ProgressBar) {
                    ProgressBar progressBar = (ProgressBar) loadingView;
                    checkProgressBarTheme(progressBar);
                    // A view added to a parent has layout params, which holds here because
                    // progressBar came from parent.getChildAt.
                    ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                    params.width = getLoadingWidth();
                    params.height = getLoadingHeight();
                    progressBar.setLayoutParams(params);
                }
            }
        }
    }

    private static void changeAlertButtonsColor(AlertDialog dialog, int color) {
        if (dialog == null) {
            return;
        }
        // Each button kind is tried; the null check in changeAlertButtonColor skips buttons the
        // dialog lacks.
        changeAlertButtonColor(dialog, Dialog.BUTTON_NEGATIVE, color);
        changeAlertButtonColor(dialog, Dialog.BUTTON_POSITIVE, color);
        changeAlertButtonColor(dialog, Dialog.BUTTON_NEUTRAL, color);
    }

    private static void changeAlertButtonColor(AlertDialog dialog, int which, int color) {
        if (dialog == null) {
            return;
        }
        // getButton returns null for a button kind the dialog lacks and before the dialog has been
        // shown, so styling must happen after show().
        Button btn = dialog.getButton(which);
        if (btn != null) {
            btn.setTextColor(color);
            // The bold typeface is cached in TypefaceUtils after its first load, so every button
            // shares one instance.
            Typeface fontBold = TypefaceUtils.getFontBold(CoreThemeManager.getInstance(), dialog.getContext().getAssets());
            btn.setTypeface(fontBold);
        }
    }

    private static BaseThemeManager sdkThemeManager() {
        return CoreThemeManager.getInstance();
    }
}
