/*
 * Lists payment reasons, each pairing a numeric code string with a Portuguese label.
 */
package br.com.daldadex.iti.pix.core.domain.entity

enum class PaymentReasonType(val code: String, val description: String) {
    CREDIT_IN_ACCOUNT("00010", "Crédito em conta"),
    ROUANET_DONATION("00043", "Lei Rouanet - Doação"),
    ROUANET_SPONSORSHIP("00044", "Lei Rouanet - Patrocínio");

    companion object
}
