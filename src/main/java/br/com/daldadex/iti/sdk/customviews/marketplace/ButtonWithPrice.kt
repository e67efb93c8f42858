/*
 * A compound button that shows a label and a price inside a ConstraintLayout, and greys both texts
 * out when the button is disabled. The constructor inflates the layout and reads the
 * shouldEnableButton XML attribute. That value is applied only when the view is attached to a
 * window. Callers fill the price with setProductPrice and can switch state at any time with
 * setButtonState. setButtonAccessibility copies whatever price text is current into the button's
 * content description, so it belongs after setProductPrice.
 */
package br.com.daldadex.iti.sdk.customviews.marketplace

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatAsPrice
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat

class ButtonWithPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each view is looked up on first access, which always comes after the inflate in init, so the
     * ids resolve against the inflated children.
     */
    val button: Button by lazy { findViewById<Button>(R.id.btAddToCart) }
    val label: TextView by lazy { findViewById<TextView>(R.id.tvAddToCartLabel) }
    val value: TextView by lazy { findViewById<TextView>(R.id.tvAddToCartValue) }

    private var attributes: TypedArray? = null

    private var shouldEnableButton = false

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_button_with_value, this, true)

        this.attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonWithPrice, 0, 0)
        attributes?.apply {
            // Without the attribute in XML the button starts disabled, because the default is
            // false.
            shouldEnableButton = getBoolean(R.styleable.ButtonWithPrice_shouldEnableButton, false)
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs again on every attach and applies the XML value, so a setButtonState call made
        // before attaching is overwritten.
        setButtonState(enableButton = shouldEnableButton)
    }

    fun setProductPrice(productValue: Double) {
        value.text = productValue
            .formatAsPrice()
    }

    fun setButtonState(enableButton: Boolean) {
        if (enableButton) {
            label.setTextColor(context.getColorCompat(res = R.color.white_FFFFFF))
            value.setTextColor(context.getColorCompat(res = R.color.white_FFFFFF))
        } else {
            label.setTextColor(context.getColorCompat(res = R.color.grey_dark_6B6B6B))
            value.setTextColor(context.getColorCompat(res = R.color.grey_dark_6B6B6B))
        }
        // The text colours change before the enabled flag, and both branches recolour the label
        // and the value together.
        button.setEnabled(enableButton)
    }

    fun setButtonAccessibility() {
        // This reads value.text at call time, so after a later setProductPrice the description
        // stays stale until this is called again.
        button.contentDescription = context.getString(R.string.acs_button_price, value.text)
    }
}
