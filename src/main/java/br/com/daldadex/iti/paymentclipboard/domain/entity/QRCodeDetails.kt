package br.com.daldadex.iti.paymentclipboard.domain.entity

/**
 * What the server read from a Pix QR code. The flow checks decide which screen opens after it.
 */
data class QRCodeDetails(
    val agentWithdrawModality: String? = null,
    val allowsChange: Boolean? = null,
    val amount: Double? = null,
    val charge: Charge = Charge(),
    val creationDate: String? = null,
    val discountAmount: Double? = null,
    val dueDate: String? = null,
    val fineAmount: Double? = null,
    val interestAmount: Double? = null,
    val message: String? = null,
    val modalityType: String? = null,
    val presentationDate: String? = null,
    val reusable: Boolean? = null,
    val totalAmount: Double? = null,
    val txid: String? = null,
    val type: String? = null,
    val withdrawalServiceProvider: String? = null,
) {

    /** A charge with a due date shows its details (fine, interest, discount) before paying. */
    fun isDetailsFlow(): Boolean = !dueDate.isNullOrBlank() || !charge.dates.dueDate.isNullOrBlank()

    /** A code that fixes its amount goes straight to the confirmation. */
    fun isConfirmationFlow(): Boolean = ((totalAmount ?: amount) ?: 0.0) > 0.0

    /** The charge was already settled with the payer's credentials. */
    fun isAuthorized(): Boolean = charge.status.equals(AUTHORIZED_STATUS, ignoreCase = true)

    private companion object {
        const val AUTHORIZED_STATUS = "AUTHORIZED"
    }
}
