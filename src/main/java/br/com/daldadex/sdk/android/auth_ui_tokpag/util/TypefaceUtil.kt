package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.util.AttributeSet
import android.widget.TextView
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import com.daldadex.sdk.android.voxel.component.util.TypefaceUtils

/** Applies the font asset that a view's `typeface` attribute names. */
object TypefaceUtil {

    @JvmStatic
    fun setTypeface(attrs: AttributeSet?, textView: TextView) {
        val values = textView.context.obtainStyledAttributes(attrs, R.styleable.TypefacedTextView)
        val font = values.getString(R.styleable.TypefacedTextView_typeface)
        values.recycle()
        if (!font.isNullOrEmpty()) {
            setTypeface(textView, font)
        }
    }

    /** Applies the font asset [font]; a font that can't be read leaves the view's font. */
    @JvmStatic
    fun setTypeface(textView: TextView, font: String) {
        TypefaceUtils.load(textView.context.assets, font)?.let { textView.typeface = it }
    }
}
