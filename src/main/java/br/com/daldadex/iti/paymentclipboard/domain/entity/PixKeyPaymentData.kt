package br.com.daldadex.iti.paymentclipboard.domain.entity

/**
 * The receiver of a validated Pix key, as the key service answers it.
 */
data class PixKeyPaymentData(
    val clientId: String,
    val document: String,
    val pixKey: PixKey,
    val bankAccount: BankAccount,
    val isIspbIti: Boolean,
    val pixName: String,
    val endToEndId: String?,
    val paymentOrderId: String?,
) : PaymentData()
