/*
 * Builds spanned text in the theme's regular and bold typefaces. Each typeface is loaded once from
 * the asset path the AuthThemeManager names, or taken from the platform default style when that
 * path is null. It is then kept in a static field shared by all callers, so later calls ignore the
 * manager and assets passed in. applyBold and the two get*Text methods wrap strings in
 * CustomTypefaceSpan objects built from those cached faces.
 */
package br.com.daldadex.sdk.android.authcore.theme;

import br.com.daldadex.sdk.android.core.theme.CustomTypefaceSpan;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

public class TypefaceUtils {
    private TypefaceUtils() {
    }

    /**
     * Nothing here resets these fields once they are set, so a font change in a later theme is not
     * picked up.
     */
    private static Typeface regular;
    private static Typeface bold;

    public static Typeface getFontRegular(AuthThemeManager AuthThemeManager, AssetManager assets) {
        if (regular == null) {
            final String fontRegular = AuthThemeManager.getFontRegular();
            if(fontRegular != null) {
                regular = Typeface.createFromAsset(assets, fontRegular);
            } else {
                regular = Typeface.defaultFromStyle(Typeface.NORMAL);
            }
        }
        return regular;
    }

    public static Typeface getFontBold(AuthThemeManager AuthThemeManager, AssetManager assets) {
        if (bold == null) {
            final String fontBold = AuthThemeManager.getFontBold();
            if(fontBold != null) {
                bold = Typeface.createFromAsset(assets, fontBold);
            } else {
                bold = Typeface.defaultFromStyle(Typeface.BOLD);
            }
        }
        return bold;
    }

    public static void applyBold(AuthThemeManager AuthThemeManager, TextView textView, String boldValue) {
        String text = textView.getText().toString();

        SpannableStringBuilder str = new SpannableStringBuilder(text);

        CustomTypefaceSpan spanBold = new CustomTypefaceSpan(
                "", getFontBold(AuthThemeManager, textView.getContext().getAssets()));
        CustomTypefaceSpan spanRegular = new CustomTypefaceSpan(
                "", getFontRegular(AuthThemeManager, textView.getContext().getAssets()));

        // Only the first occurrence is bolded. For the text Card ending 1234 and boldValue 1234,
        // start is 12 and the bold span covers 12 to 16. If boldValue is absent, start is -1 and
        // setSpan throws.
        final int start = text.indexOf(boldValue);

        // The regular span covers the whole text first, and the bold span is then laid over the
        // matched range.
        str.setSpan(spanRegular, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(spanBold, start, start + boldValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(str);
    }

    public static CharSequence getRegularText(AuthThemeManager AuthThemeManager, Context context, String regularValue) {
        // This returns a new CharSequence instead of setting a view, and uses the Context only to
        // reach its assets.
        SpannableStringBuilder str = new SpannableStringBuilder(regularValue);
        CustomTypefaceSpan spanRegular = new CustomTypefaceSpan(
                "", getFontRegular(AuthThemeManager, context.getAssets()));

        str.setSpan(spanRegular, 0, regularValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }

    public static CharSequence getBoldText(AuthThemeManager AuthThemeManager, Context context, String boldValue) {
        SpannableStringBuilder str = new SpannableStringBuilder(boldValue);
        CustomTypefaceSpan spanBold = new CustomTypefaceSpan(
                "", getFontBold(AuthThemeManager, context.getAssets()));

        str.setSpan(spanBold, 0, boldValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return str;
    }
}
