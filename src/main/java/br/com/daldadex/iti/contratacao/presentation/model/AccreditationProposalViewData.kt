package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.data.dto.response.ApprovalStatus
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentDetailsResponse

/** The answer to a sent proposal: its approval, whether the merchant goes on as accredited, and how it pays. */
data class AccreditationProposalViewData(
    val approvalStatus: ApprovalStatus? = null,
    val isAccredited: Boolean = false,
    val paymentDetails: PaymentDetailsResponse? = null
)
