package br.com.daldadex.iti.recallfaces.domain.dto

import java.io.Serializable

/** What the flow reports at its end: the offer's answer and what was captured and checked till then. */
data class BiometricRegistrationOfferDTO(
    val sessionToken: String,
    val offerStatus: Int,
    val capturedInfo: String?,
    val riskStatus: String?,
    val iTokenStatus: String?
) : Serializable
