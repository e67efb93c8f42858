package br.com.daldadex.iti.contratacao.presentation.model

import br.com.daldadex.iti.contratacao.data.dto.response.MerchantStatus
import br.com.daldadex.iti.contratacao.data.dto.response.ProposalStatus
import br.com.daldadex.iti.contratacao.data.dto.response.Technologies

/** Where the merchant stands: proposal and merchant state, technologies allowed and activated. */
data class ClientSituationViewData(
    val proposalStatus: ProposalStatus? = null,
    val merchantStatus: MerchantStatus? = null,
    val technologies: List<Technologies> = emptyList(),
    val activatedTechnologies: List<Technologies> = emptyList(),
    val paymentDetails: PaymentDetails = PaymentDetails()
)
