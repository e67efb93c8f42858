/*
 * Carries a proposal's outcome for the UI; every field but wayOut may be null.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.data.dto.response.ApprovalStatus

data class AccreditationProposalViewData(
    val proposalId: String?,
    val approvalStatus: ApprovalStatus?,
    val offerCode: String?,
    val wayOut: Boolean,
    val paymentDetails: PaymentDetails?
)
