package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.data.dto.response.ApprovalStatus
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentDetailsResponse
import br.com.daldadex.iti.contratacao.data.dto.response.PinPadOrdersResponse

/** The answer to a proposal: whether the merchant is already accredited, its approval and payment, its orders. */
data class AccreditationProposalViewData(
    val isAccredited: Boolean = false,
    val approvalStatus: ApprovalStatus? = null,
    val paymentDetails: PaymentDetailsResponse? = null,
    val orders: List<PinPadOrdersResponse>? = null
)
