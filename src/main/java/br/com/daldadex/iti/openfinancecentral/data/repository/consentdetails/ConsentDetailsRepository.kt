/*
 * Declares suspending operations to fetch one consent's details and to cancel its payments, each
 * keyed by consentId.
 */
package br.com.daldadex.iti.openfinancecentral.data.repository.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.CancelPaymentsBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.ConsentDetailsBO

interface ConsentDetailsRepository {

    suspend fun fetchConsentDetails(consentId: String): ConsentDetailsBO
    suspend fun cancelPayments(consentId: String): CancelPaymentsBO
}
