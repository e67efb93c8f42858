/*
 * Payment reasons, each with a code and a display description. fromIndex maps positions 0 and 1
 * back to the first two values and sends any other index to ROUANET_SPONSORSHIP.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog

enum class PaymentReasonType(val code: String, val description: String) {
    CREDIT_IN_ACCOUNT("00010", "Crédito em conta"),
    ROUANET_DONATION("00043", "Lei Rouanet - Doação"),
    ROUANET_SPONSORSHIP("00044", "Lei Rouanet - Patrocínio");

    companion object {
        fun fromIndex(index: Int) = when (index) {
            0 -> CREDIT_IN_ACCOUNT
            1 -> ROUANET_DONATION
            else -> ROUANET_SPONSORSHIP
        }
    }
}
