package com.daldadex.iti.features.payment.infractruture

import androidx.annotation.StringRes
import com.daldadex.iti.features.payment.R

/**
 * The topics of the payment help screen: a title, its explanation and the icon glyph shown
 * beside them, in the order the screen lists them.
 */
enum class PaymentHelpInfo(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val iconRes: Int
) {
    PIX(R.string.payment_help_pix_title, R.string.payment_help_pix_message, R.string.payment_help_pix_icon),
    QR_CODE(R.string.payment_help_qr_code_title, R.string.payment_help_qr_code_message, R.string.payment_help_qr_code_icon),
    CONTACTS(R.string.payment_help_contacts_title, R.string.payment_help_contacts_message, R.string.payment_help_contacts_icon);

    companion object {
        fun all(): List<PaymentHelpInfo> = values().toList()
    }
}
