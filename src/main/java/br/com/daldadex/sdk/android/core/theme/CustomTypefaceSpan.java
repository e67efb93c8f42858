package br.com.daldadex.sdk.android.core.theme;

import android.graphics.Typeface;

import br.com.daldadex.sdk.android.core.util.TypefaceSpan;

/**
 * A {@link TypefaceSpan} named by the theme helpers; the family name is not needed, as the
 * typeface itself is given.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(typeface);
    }
}
