/*
 * Shows one of two payment layouts in an inflated view: a balance block or a card block with a
 * formatted card label and icon. Each show method toggles the visibility of the two containers and
 * then fills the visible one. Callers pick the mode by calling one show method, and can override
 * screen-reader text through the accessibility setters. No state is kept except the lazily found
 * change button, so the last show call decides what is on screen.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.type

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class ChangePaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the lookup runs on first access, after init has inflated the layout. It is public
     * so callers can attach their own click handling.
     */
    val btChange: Button by lazy { findViewById(R.id.btChange) }

    init {
        // attachToRoot is true, so the layout's children go straight into this ConstraintLayout.
        // The plain findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_payment_type, this, true)
    }

    fun showCardPaymentInfo(
        cardName: String,
        last4Digits: String,
        background: Int,
        icon: Int
    ) {
        // Hides the balance block and shows the card block and icon. This matters when the same
        // view is switched back from showItiPayment.
        findViewById<ConstraintLayout>(R.id.clPaymentWithIti).setVisible(false)
        findViewById<ConstraintLayout>(R.id.clPaymentWithCard).setVisible(true)
        findViewById<ImageView>(R.id.ivCardPaymentIcon).setVisible(true)

        val cardNumberView = findViewById<TextView>(R.id.tvCardNumber)
        // Either check picks the short format that uses only cardName. For example, cardName "Visa
        // 1234" with last4Digits "1234" contains the digits, so they are not appended a second
        // time. Otherwise the name and digits are combined.
        if (cardName.contains(cardNumberView.context.getString(R.string.digits_final_card, cardName)) || cardName.contains(last4Digits)) {
            cardNumberView.text = cardNumberView.context.getString(
                R.string.card_network_last_four_digits,
                cardName
            )

            // The content description gets the same string as the visible text, so screen readers
            // announce exactly what is displayed.
            cardNumberView.contentDescription = cardNumberView.context.getString(
                R.string.card_network_last_four_digits,
                cardName
            )
        } else {
            cardNumberView.text = cardNumberView.context.getString(
                R.string.card_network_with_nickname,
                cardName,
                last4Digits
            )

            cardNumberView.contentDescription = cardNumberView.context.getString(
                R.string.card_network_with_nickname,
                cardName,
                last4Digits
            )
        }

        // The icon and its background come in as resource ids and are applied after the label is
        // set.
        findViewById<ImageView>(R.id.ivCardPaymentIcon).setImageResource(icon)
        findViewById<ImageView>(R.id.ivCardPaymentIcon).setBackgroundResource(background)
    }

    /**
     * Only the containers are toggled here. The card label and icon keep whatever values they last
     * had.
     */
    fun showItiPayment() {
        findViewById<ConstraintLayout>(R.id.clPaymentWithIti).setVisible(true)
        findViewById<ConstraintLayout>(R.id.clPaymentWithCard).setVisible(false)
    }

    fun showChargebackPayment() {
        findViewById<ConstraintLayout>(R.id.clPaymentWithIti).setVisible(false)
        findViewById<ConstraintLayout>(R.id.clPaymentWithCard).setVisible(true)

        // Reuses the card block with chargeback labels in place of the card name. The card-number
        // text is left as it was.
        findViewById<TextView>(R.id.tvSecondLabelPaymentInfo).text = getString(R.string.chargeback_used_card)
        findViewById<TextView>(R.id.tviIconMoney).text = getString(R.string.icon_chargeback_pos)
    }

    fun setAccessibilityPaymentWithBalance(text: String) {
        // An empty string changes nothing, so any earlier description stays. Otherwise the value
        // text is hidden from accessibility and the whole container is read once with the given
        // text.
        if (text.isNotEmpty()) {
            findViewById<TextView>(R.id.tvPaymentValueInfo).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            findViewById<ConstraintLayout>(R.id.clPaymentWithIti).contentDescription = text
        }
    }

    fun setAccessibilityBtnChange(text: String) {
      btChange.contentDescription = text
    }
}
