package br.com.daldadex.iti.feature.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.attendance.R
import com.elrerix.core.extensions.getColorRes
import com.elrerix.core.extensions.dpToPx

/**
 * A customized [AppCompatButton] that uses an icon font and keeps a fixed size of 48x48 dp.
 *
 * This button is designed to handle simple icon-based content.
 *
 * @param context The context in which this view is running.
 * @param attrs An optional [AttributeSet] for XML-defined attributes.
 * @param defStyle The default style attribute for this button.
 */
class ButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(context, attrs, defStyle) {

    init {
        typeface = Typefaces.getTypeface(context, R.font.itaufonts_master_24px)
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER
        // This setter takes scaled pixels, so the icon glyph follows the user's font size setting.
        textSize = 24f
        setBackgroundColor(context.getColorRes(R.color.attendance_transparent))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after attach, once the parent has assigned layout params; reassigning the same
        // object applies the fixed 48x48 dp size and overrides any width or height set in XML.
        layoutParams = with(layoutParams) {
            height = dpToPx(48)
            width = dpToPx(48)
            this
        }
    }

    companion object
}
