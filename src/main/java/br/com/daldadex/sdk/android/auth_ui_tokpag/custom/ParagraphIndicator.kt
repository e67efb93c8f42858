/*
 * FrameLayout that inflates its layout resource into itself at construction; the overloaded
 * constructors let it be created from XML or code.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.daldadex.sdk.android.auth_ui_tokpag.R

class ParagraphIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.itausdkauth_view_paragraph_indicator, this, true)
    }
}
