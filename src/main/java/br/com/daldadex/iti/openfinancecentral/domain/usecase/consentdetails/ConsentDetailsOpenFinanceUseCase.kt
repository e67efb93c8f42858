/*
 * Declares the operations on a single consent: loading its details and cancelling its payments,
 * each keyed by consent id and returning a state.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails.CancelPaymentsOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails.ConsentDetailsOpenFinanceState

interface ConsentDetailsOpenFinanceUseCase {

    suspend fun fetchConsentDetails(consentId: String): ConsentDetailsOpenFinanceState

    suspend fun cancelPayments(consentId: String): CancelPaymentsOpenFinanceState
}
