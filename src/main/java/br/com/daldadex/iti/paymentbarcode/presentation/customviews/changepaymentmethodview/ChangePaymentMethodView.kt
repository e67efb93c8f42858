/*
 * Shows which payment method a barcode payment will use, as one row with an icon, a title, a
 * subtitle and a change button inflated from a view binding. Callers fill it through setCardInfo,
 * setBalance or setScheduledDate. Each of these sets the icon and overwrites the subtitle and the
 * paymentMethodInfo content description, so the last call wins. Only setScheduledDate also
 * replaces the title and hides the change button. Otherwise the button's visibility, click action
 * and spoken label are left to the caller.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.changepaymentmethodview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.paymentbarcode.databinding.ViewPaymentBarcodeChangePaymentMethodBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatMoney
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

internal class ChangePaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once, so the child views exist as soon as
     * the constructor returns and every setter can be called right away.
     */
    private val binding = ViewPaymentBarcodeChangePaymentMethodBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The icon arrives as a string resource id, not a drawable, and is drawn with the same size
     * and colour resources on every call.
     */
    private fun setIcon(icon: Int) {
        binding.moneyIcon.setAppearance(
            icon,
            false,
            br.com.daldadex.iti.paymentbarcode.R.dimen.payment_barcode_size_24,
            br.com.daldadex.iti.paymentbarcode.R.color.iti_c_black
        )
    }

    /**
     * cardColor and cardIcon are resource ids: the icon becomes the badge image and the colour its
     * background. The badge is made visible here and never hidden again by this class.
     */
    fun setCardInfo(
        cardName: String,
        last4Digits: String,
        cardColor: Int,
        cardIcon: Int
    ) {
        setIcon(br.com.daldadex.iti.paymentbarcode.R.string.itimalia_icon_money)
        // When the card name already carries the final digits, only the name is shown
        if (cardName.contains(context.getString(br.com.daldadex.iti.paymentbarcode.R.string.digits_final_card, cardName)) ||
            cardName.contains(last4Digits)
        ) {
            binding.subtitleText.text = context.getString(
                br.com.daldadex.iti.paymentbarcode.R.string.card_network_last_four_digits,
                cardName
            )
            binding.paymentMethodInfo.contentDescription = context.getString(
                br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_accessibility_card_network_last_four_digits,
                cardName
            )
        } else {
            // Otherwise name and digits fill the two placeholders of the nickname string, e.g. a
            // name without the digits plus "1234", for both the visible text and the spoken
            // description.
            binding.subtitleText.text = context.getString(
                br.com.daldadex.iti.paymentbarcode.R.string.card_network_with_nickname,
                cardName,
                last4Digits
            )
            binding.paymentMethodInfo.contentDescription = context.getString(
                br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_accessibility_card_network_with_nickname,
                cardName,
                last4Digits
            )
        }
        binding.ivPbCardPaymentIcon.setVisible(true)
        binding.ivPbCardPaymentIcon.setImageResource(cardIcon)
        binding.ivPbCardPaymentIcon.setBackgroundResource(cardColor)
    }

    /**
     * A null balance means no amount is shown and picks strings without a placeholder. Otherwise
     * the same formatMoney result fills both the visible text and the spoken description. The
     * title is left as it was.
     */
    fun setBalance(balance: Double?) {
        setIcon(br.com.daldadex.iti.paymentbarcode.R.string.itimalia_icon_money)
        if (balance == null) {
            binding.subtitleText.text =
                context.getString(br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_iti_balance_without_value)
            binding.paymentMethodInfo.contentDescription =
                context.getString(br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_acessibility_iti_balance_without_value)
        } else {
            binding.subtitleText.text = context.getString(
                br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_iti_balance,
                balance.formatMoney()
            )
            binding.paymentMethodInfo.contentDescription = context.getString(
                br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_acessibility_iti_balance,
                balance.formatMoney()
            )
        }
    }

    /**
     * paymentDate is inserted as given, with no parsing. This mode hides the change button, so a
     * later setChangeButtonVisible(true) would show it again.
     */
    fun setScheduledDate(paymentDate: String) {
        setIcon(br.com.daldadex.iti.paymentbarcode.R.string.icon_daily_outline)
        binding.titleText.text =
            context.getString(br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_scheduled_to)
        binding.subtitleText.text =
            context.getString(br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_scheduled_date, paymentDate)
        binding.paymentMethodInfo.contentDescription = context.getString(
            br.com.daldadex.iti.paymentbarcode.R.string.payment_barcode_accessibility_scheduled_to,
            paymentDate
        )
        setChangeButtonVisible(false)
    }


    fun setChangeButtonVisible(visible: Boolean) {
        binding.btPbChange.setVisible(visible)
    }

    /**
     * Each call replaces the earlier listener. func gets no argument, so the caller must already
     * know which action to run.
     */
    fun setOnClickListenerBtnChange(func: () -> Unit) {
        binding.btPbChange.setOnClickListener { func() }
    }

    fun setAccessibilityBtnChange(text: String) {
        binding.btPbChange.contentDescription = text
    }


}
