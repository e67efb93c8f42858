package br.com.daldadex.sdk.auth_bio.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's icon-font text view: the authentication UI's TextViewIcon under this SDK's name. */
public class TextViewIcon extends br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TextViewIcon {

    public TextViewIcon(Context context) {
        super(context);
    }

    public TextViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
