/*
 * Outlined button that shows an icon and a label, built by inflating its own layout into this
 * LinearLayout. The constructor reads the styled attributes, inflates the layout, and then uses
 * the android:text attribute both as the label and as the content description. The public setters
 * let callers change the text, the description or the icon bitmap later.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.components.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibilityDefaults
import com.daldadex.ids.components.IdsText

class PaymentCheckinOutlinedAvatarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily, so the first access has to come after the layout below has been inflated.
     */
    private val buttonText: IdsText by lazy { findViewById(R.id.payment_button_text) }
    private val paymentButtonIcon: ImageView by lazy { findViewById(R.id.payment_button_icon) }

    init {
        val attributeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PaymentCheckinOutlinedAvatarButton
        )

        // This has to run before initText, because the lazy view lookups would not find the child
        // views before inflation.
        inflate(
            context,
            R.layout.payment_checkin_outlined_avatar_button,
            this
        )

        initText(attributeArray)
        initAccessibility(attributeArray)

        // The array is recycled only after both init calls, since both of them still read from it.
        attributeArray.recycle()
    }

    private fun initText(attributeArray: TypedArray) {
        // A missing text attribute becomes an empty label rather than null.
        val text = attributeArray.getString(R.styleable.PaymentCheckinOutlinedAvatarButton_android_text) ?: ""
        setText(text)
    }

    private fun initAccessibility(attributeArray: TypedArray) {
        val accessibilityString = attributeArray.getString(R.styleable.PaymentCheckinOutlinedAvatarButton_android_text) ?: ""
        setAccessibility(accessibilityString)
    }

    fun setText(text: String) {
        buttonText.text = text
    }

    fun setAccessibility(description: String) {
        contentDescription = description
        applyAccessibilityDefaults()
    }

    fun setImageBitMap(image: Bitmap) {
        paymentButtonIcon.setImageBitmap(image)
    }

}
