/*
 * Loads the SDK's regular and bold typefaces once and builds text spans that apply them. Both
 * fonts are held in static fields. The first call resolves the font path from whichever theme
 * manager it receives, and every later call, for any manager, returns that cached typeface.
 */
package br.com.daldadex.sdk.android.core.theme;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

public class TypefaceUtils {

    private static Typeface regular;
    private static Typeface bold;

    private TypefaceUtils() {
        // Empty contructor
    }

    public static Typeface getFontRegular(BaseThemeManager themeManager, AssetManager assets) {
        if (regular == null) {
            String fontRegular = themeManager.getFontRegular();
            // A null path, meaning the theme set no font, falls back to the system default
            // typeface of that style.
            if (fontRegular != null) {
                // The path is relative to the assets folder; createFromAsset throws if the file
                // cannot be found or read.
                regular = Typeface.createFromAsset(assets, fontRegular);
            } else {
                regular = Typeface.defaultFromStyle(Typeface.NORMAL);
            }
        }

        return regular;
    }

    public static Typeface getFontBold(BaseThemeManager themeManager, AssetManager assets) {
        if (bold == null) {
            String fontBold = themeManager.getFontBold();
            if (fontBold != null) {
                bold = Typeface.createFromAsset(assets, fontBold);
            } else {
                bold = Typeface.defaultFromStyle(Typeface.BOLD);
            }
        }

        return bold;
    }

    public static void applyBold(BaseThemeManager themeManager, TextView textView, String part) {
        String query = textView.getText().toString();
        Spannable span = new SpannableStringBuilder(query);
        CustomTypefaceSpan boldSpan = new CustomTypefaceSpan("", TypefaceUtils.getFontBold(themeManager, textView.getContext().getAssets()));
        CustomTypefaceSpan regularSpan = new CustomTypefaceSpan("", TypefaceUtils.getFontRegular(themeManager, textView.getContext().getAssets()));
        // part must occur in the text, otherwise i is -1 and setSpan rejects the negative start.
        // For text "Total: 10" and part "10", i is 7 and the bold span covers 7 to 9.
        int i = query.indexOf(part);
        // Regular is set over the whole text first, then bold over the first occurrence of part
        // only; later occurrences stay regular.
        span.setSpan(regularSpan, 0, query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(boldSpan, i, i + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static CharSequence getRegularText(BaseThemeManager themeManager, Context context, String text) {
        Spannable span = new SpannableStringBuilder(text);
        CustomTypefaceSpan regularSpan = new CustomTypefaceSpan("", TypefaceUtils.getFontRegular(themeManager, context.getAssets()));
        // The span covers the full text, so an empty text gives a zero-length span.
        span.setSpan(regularSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence getBoldText(BaseThemeManager themeManager, Context context, String text) {
        Spannable span = new SpannableStringBuilder(text);
        CustomTypefaceSpan boldSpan = new CustomTypefaceSpan("", TypefaceUtils.getFontBold(themeManager, context.getAssets()));
        span.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
