package br.com.daldadex.iti.reinsertion.domain.model.response

import com.google.gson.annotations.SerializedName

/**
 * The answer to a renegotiation intention: whether it was confirmed and, when it was, the bank slip
 * of its first payment.
 */
data class RenegotiationIntentionResponse(
    @SerializedName("attempt_status") val attemptStatus: String,
    @SerializedName("bank_slip") val bankSlip: BankSlip?
) {
    data class BankSlip(
        @SerializedName("digitable_line") val digitableLine: String,
        @SerializedName("due_date") val dueDate: String,
        @SerializedName("amount") val amount: Double
    )
}
