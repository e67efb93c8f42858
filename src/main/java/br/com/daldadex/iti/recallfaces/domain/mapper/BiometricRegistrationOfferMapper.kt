/*
 * Builds the end-of-flow report from the session token, the offer answer and whatever was captured
 * and checked.
 */
package br.com.daldadex.iti.recallfaces.domain.mapper

import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationOfferDTO
import br.com.daldadex.iti.recallfaces.domain.dto.CheckITokenResponse
import br.com.daldadex.iti.recallfaces.domain.entity.OfferStatus
import br.com.daldadex.iti.recallfaces.domain.entity.ResultRiskAuthenticator

/**
 * A null risk or iToken gives a null status, and the offer goes out as its Int, so
 * ACCEPTED_AT_SECOND_OFFER becomes 2.
 */
fun toBiometricRegistrationOffer(
    sessionToken: String,
    offerStatus: OfferStatus,
    capturedInfo: String?,
    risk: ResultRiskAuthenticator?,
    iToken: CheckITokenResponse?
) = BiometricRegistrationOfferDTO(sessionToken, offerStatus.value, capturedInfo, risk?.status, iToken?.status)
