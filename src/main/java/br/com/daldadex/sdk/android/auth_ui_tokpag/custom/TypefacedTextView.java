/*
 * A text view whose typeface comes from its XML attributes through TypefaceUtil. Unlike the
 * button, it sets no default font, and it skips the step in the layout editor.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.daldadex.sdk.android.auth_ui_tokpag.util.TypefaceUtil;

public class TypefacedTextView extends AppCompatTextView {

    public TypefacedTextView(Context context) {
        // Passes null attributes to the two-argument constructor so the same typeface step runs as
        // for XML inflation.
        this(context, null);
    }

    public TypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            TypefaceUtil.setTypeface(attrs, this);
        }
    }

    public TypefacedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            TypefaceUtil.setTypeface(attrs, this);
        }
    }
}
