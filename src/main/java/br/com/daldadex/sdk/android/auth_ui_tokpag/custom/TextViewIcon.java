/*
 * A text view that always draws with a glyph font from the app assets; the font is applied in
 * every constructor and again after each setText call.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewIcon extends AppCompatTextView {

    public TextViewIcon(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextViewIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType type) {
        super.setText(charSequence, type);
        applyCustomFont(getContext());
    }

    private void applyCustomFont(Context context) {
        // The font asset is loaded again on every call; if the file is missing, createFromAsset
        // throws a RuntimeException.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/itaufonts_master_24px_v1.ttf");
        setTypeface(typeface);
    }
}
