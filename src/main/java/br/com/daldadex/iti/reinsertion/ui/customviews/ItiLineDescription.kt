/*
 * A compound row that inflates a layout holding two text views and fills a left and a right label
 * from XML attributes or from setters, styling each side separately. Each setter stores its value
 * in a field and applies it to the matching TextView at once. Every description change rebuilds
 * one content description for the whole row, so accessibility reads both texts together. Bold
 * toggles on both sides start from the right TextView's current typeface, so a later
 * setRightTypeface call changes which font a subsequent setBoldStart or setBoldEnd bolds.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.ui.Typefaces
import com.elrerix.core.extensions.getColorFromRes
import com.elrerix.core.extensions.obtainStyledAttributesView
import com.elrerix.core.extensions.setAccessibility
import com.elrerix.core.extensions.setTextAppearance

class ItiLineDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val defaultTextColorRes: Int = R.color.iti_c_medium_dark_gray
        private val defaultTextStyleRes: Int = R.style.iti_t_xs

        private val boldTextStyleRes: Int = R.style.iti_t_xs_bd
    }

    /**
     * Resolved on first access, which happens only after the layout is inflated in init.
     */
    private val leftTextViewLazy: Lazy<TextView> =
        lazy { findViewById<TextView>(R.id.text_view_line_description_left) }

    private val leftTextView: TextView
        get() = leftTextViewLazy.value

    private val rightTextViewLazy: Lazy<TextView> =
        lazy { findViewById<TextView>(R.id.text_view_line_description_right) }

    private val rightTextView: TextView
        get() = rightTextViewLazy.value

    /**
     * These flags have no XML attribute here and change only through their setters.
     */
    private var boldStart = false

    private var boldEnd = false

    private var strikeEnd = false

    private var rightDescription: String = ""

    private var leftDescription: String = ""

    /**
     * Initial values match the attribute fallbacks used in init, where the right side defaults to
     * the bold style.
     */
    private var rightTextStyleId: Int = boldTextStyleRes
    private var leftTextStyleId: Int = defaultTextStyleRes
    private var rightTextColorId: Int = defaultTextColorRes
    private var leftTextColorId: Int = defaultTextColorRes

    private var textAccessibilityAsTitle = false

    init {
        // Must run before the attribute block, because the setters called there read the lazy text
        // views.
        inflate(context, R.layout.view_line_description, this)

        context.obtainStyledAttributesView(
            attrs, R.styleable.ItiLineDescription
        ) {
            // A missing attribute becomes an empty string rather than null. Each description
            // setter also rebuilds accessibility, so init does this twice.
            setLeftLineDescription(getString(R.styleable.ItiLineDescription_ldLeftDescription).orEmpty())
            setRightLineDescription(getString(R.styleable.ItiLineDescription_ldRightDescription).orEmpty())

            setLeftTextColorId(
                getResourceId(R.styleable.ItiLineDescription_ldLeftTextColor, defaultTextColorRes)
            )

            setRightTextColorId(
                getResourceId(R.styleable.ItiLineDescription_ldRightTextColor, defaultTextColorRes)
            )

            setLeftTextStyleId(
                getResourceId(R.styleable.ItiLineDescription_ldLeftTextStyle, defaultTextStyleRes)
            )

            setRightTextStyleId(
                getResourceId(R.styleable.ItiLineDescription_ldRightTextStyle, boldTextStyleRes)
            )
        }

    }

    fun setLeftLineDescription(value: String) {
        leftDescription = value
        leftTextView.text = value
        updateAccessibility()
    }

    fun setRightLineDescription(value: String) {
        rightDescription = value
        rightTextView.text = value
        updateAccessibility()
    }

    // The left text takes the right text's typeface with the bold style toggled.
    private fun applyBoldStart() {
        // The left label takes the right label's font, not its own.
        val newTypeFace = rightTextView.typeface
        val fontStyle = if (boldStart) Typeface.BOLD else Typeface.NORMAL
        leftTextView.setTypeface(newTypeFace, fontStyle)
    }

    private fun applyBoldEnd() {
        val newTypeFace = rightTextView.typeface
        val fontStyle = if (boldEnd) Typeface.BOLD else Typeface.NORMAL
        rightTextView.setTypeface(newTypeFace, fontStyle)
    }

    fun setBoldStart(value: Boolean) {
        boldStart = value
        applyBoldStart()
    }

    fun setBoldEnd(value: Boolean) {
        boldEnd = value
        applyBoldEnd()
    }

    private fun applyStrikeThrough() {
        // Only a true flag changes anything. The assignment replaces every other paint flag on the
        // right view, and false leaves the existing flags as they are.
        if (strikeEnd) rightTextView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setStrikeEnd(value: Boolean) {
        strikeEnd = value
        applyStrikeThrough()
    }

    fun setRightTextStyleId(value: Int) {
        rightTextStyleId = value
        setTextAppearance(rightTextView, value)

    }

    fun setLeftTextStyleId(value: Int) {
        leftTextStyleId = value
        setTextAppearance(leftTextView, value)

    }

    fun setRightTextColorId(value: Int) {
        rightTextColorId = value
        // The value is a color resource id, resolved here, not a packed color int.
        rightTextView.setTextColor(getColorFromRes(value))
    }

    fun setLeftTextColorId(value: Int) {
        leftTextColorId = value
        leftTextView.setTextColor(getColorFromRes(value))
    }

    private fun updateAccessibility() {
        // For example, "Fee" and "2.00" give "Fee, 2.00". A missing left text gives ", 2.00".
        val textAccessibility = "$leftDescription, $rightDescription"

        // Reporting the TextView class and focusability makes the row one focus stop read as text,
        // marked as a heading when the title flag is set.
        setAccessibility(
            isHeading = textAccessibilityAsTitle,
            className = "android.widget.TextView",
            contentDescription = textAccessibility
        )
        isFocusable = true
    }

    fun setTextAccessibilityAsTitle(value: Boolean) {
        textAccessibilityAsTitle = value
        updateAccessibility()
    }

    fun setRightTextSize(value: Float) {
        // The size is in raw pixels, not sp, so 14f means 14 px at any density.
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
    }

    fun setRightTypeface(fontId: Int) {
        // This replaces only the typeface; the stored style id and bold flag stay as they were.
        val newTypeface = Typefaces.getTypeface(context = context, fontId = fontId)
        rightTextView.typeface = newTypeface
    }
}
