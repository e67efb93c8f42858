package br.com.daldadex.iti.feature.domain.model.proposals

import com.google.gson.annotations.SerializedName

/** Chooses one installment option of a simulation as the credit proposal. */
data class LoanOriginationCreditProposalRequest(
    @SerializedName("idSolicitation") val idSolicitation: String,
    @SerializedName("numOption") val numOption: String
)
