/*
 * A button that starts with the bold Roboto font. When it is inflated from XML outside the layout
 * editor, TypefaceUtil then applies a typeface based on the attributes, and this runs after init.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import br.com.daldadex.sdk.android.auth_ui_tokpag.util.TypefaceUtil;

public class TypefacedButtonView extends AppCompatButton {

    /**
     * Built from code without attributes, so the button keeps the default bold font.
     */
    public TypefacedButtonView(Context context) {
        super(context);
        init();
    }

    public TypefacedButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Skipped in the layout editor preview, which then shows only the default font.
        if(!isInEditMode()) {
            TypefaceUtil.setTypeface(attrs, this);
        }
    }

    public TypefacedButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        if(!isInEditMode()) {
            TypefaceUtil.setTypeface(attrs, this);
        }
    }

    private void init() {
        TypefaceUtil.setTypeface(this, "fonts/Roboto-Bold.ttf");
    }
}
