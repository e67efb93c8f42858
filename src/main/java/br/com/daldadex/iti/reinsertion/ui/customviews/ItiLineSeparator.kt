package br.com.daldadex.iti.reinsertion.ui.customviews

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.reinsertion.R
import com.elrerix.core.extensions.obtainStyledAttributesView

/**
 * [View] that displays a line for use as separator in components that groups more than one view.
 * It contains every [View] attribute also a custom attribute for adding a color
 * The [ItiLineSeparator] is already pre-defined with a [View.IMPORTANT_FOR_ACCESSIBILITY_NO] configuration in order to correctly
 * tell apart all the subview configuration in a given list cell. Use the accessibility properties of
 * its parent view to communicate what is relevant when using a3 talkback.
 */
class ItiLineSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val defaultColorId = R.color.iti_c_gray

    /**
     * Declared above init so its initialiser runs first; placed below init, it would run
     * afterwards and reset the styled colour to the default.
     */
    private var colorResId: Int = defaultColorId

    init {
        context.obtainStyledAttributesView(attrs, R.styleable.ItiLineSeparator) {
            // Assigns through the setter, not the field, so the background colour is applied even
            // when lsColorId is absent from the XML.
            resColorId = getResourceId(R.styleable.ItiLineSeparator_lsColorId, defaultColorId)
        }

        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1))
    }

    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    var resColorId: Int
        get() = colorResId
        set(value) {
            colorResId = value
            // value must be a colour resource id; an unknown id makes ContextCompat.getColor throw
            // Resources.NotFoundException.
            setBackgroundColor(ContextCompat.getColor(context, value))
        }
}
