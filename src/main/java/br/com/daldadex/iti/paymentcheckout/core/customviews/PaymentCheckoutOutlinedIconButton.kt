/*
 * A ConstraintLayout-based button that inflates a label-and-icon layout, fills both from styled
 * XML attributes while it is constructed, and runs a stored lambda when tapped. Assigning title
 * updates the label text and the accessibility label, and assigning icon updates the icon view.
 * The child views are looked up lazily, only once a setter first needs them.
 */
package br.com.daldadex.iti.paymentcheckout.core.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.paymentcheckout.R
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.applyAccessibility

class PaymentCheckoutOutlinedIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.PaymentCheckoutOutlinedIconButtonStyle,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var onClickAction: () -> Unit = {}

    /**
     * Assigning null stores null but leaves the label's current text and accessibility label
     * unchanged.
     */
    var title: String? = null
        set(value) {
            field = value
            value?.let {
                updateLabel(it)
            }
        }

    /**
     * Assigning null stores null and leaves the icon view showing its current icon.
     */
    var icon: String? = null
        set(value) {
            field = value
            value?.let {
                applyIcon(it)
            }
        }

    /**
     * These delegates are declared before the init block, so they already exist when
     * readAttributes calls the setters; findViewById runs on first access, which comes after
     * inflation.
     */
    private val labelLazy: Lazy<IdsText> = lazy {
        findViewById(R.id.payment_checkout_outlined_label)
    }

    private val labelView by labelLazy

    private val iconLazy: Lazy<IdsIcon> = lazy {
        findViewById(R.id.payment_checkout_outlined_icon)
    }

    private val iconView by iconLazy

    init {
        // Must run before readAttributes, because the setters look up the inflated children.
        inflate(context, R.layout.payment_checkout_outlined_button_icon_view, this)

        // The defStyleAttr theme style supplies the title and icon when the XML sets neither.
        context.obtainStyledAttributes(attrs, R.styleable.PaymentCheckoutOutlinedIconButton, defStyleAttr, defStyleRes).apply {
            readAttributes(this)
            recycle()
        }
    }

    /**
     * Each call replaces the previous action and re-registers the view's click listener.
     */
    fun setOutlinedOnClickListener(value: () -> Unit) {
        onClickAction = value
        bindClickListener(onClickAction)
    }

    private fun bindClickListener(function: () -> Unit) {
        this.setOnClickListener {
            invokeAction(function, it)
        }
    }

    private fun invokeAction(function: () -> Unit, it: View) {
        function.invoke()
    }

    private fun updateLabel(value: String) {
        labelView.setText(value)
        setAccessibilityLabel(value)
    }

    private fun setAccessibilityLabel(value: String) {
        // The role string lets accessibility services announce the view as a button.
        this.applyAccessibility(label = value, role = "android.widget.Button")
    }

    private fun applyIcon(value: String) {
        iconView.setIcon(value)

    }

    private fun readAttributes(typedArray: TypedArray) {
        // A missing attribute yields null, so the setter is skipped and the property stays null.
        typedArray.getString(R.styleable.PaymentCheckoutOutlinedIconButton_payment_checkout_outlined_title)?.let {
            title = it
        }

        typedArray.getString(R.styleable.PaymentCheckoutOutlinedIconButton_payment_checkout_outlined_icon)?.let {
            icon = it
        }
    }
}
