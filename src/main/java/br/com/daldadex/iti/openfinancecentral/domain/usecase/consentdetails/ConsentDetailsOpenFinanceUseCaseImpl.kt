/*
 * Passes the consent id straight to the repository for details or payment cancellation, and wraps
 * the result in a state, with any thrown failure becoming the matching Error.
 */
package br.com.daldadex.iti.openfinancecentral.domain.usecase.consentdetails

import br.com.daldadex.iti.openfinancecentral.data.repository.consentdetails.ConsentDetailsRepository
import br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails.CancelPaymentsOpenFinanceState
import br.com.daldadex.iti.openfinancecentral.domain.state.consentdetails.ConsentDetailsOpenFinanceState

internal class ConsentDetailsOpenFinanceUseCaseImpl(
    private val consentDetailsRepository: ConsentDetailsRepository
) : ConsentDetailsOpenFinanceUseCase {

    /**
     * The toVo conversion is inside runCatching, so an exception from either the fetch or the
     * conversion yields Error.
     */
    override suspend fun fetchConsentDetails(consentId: String): ConsentDetailsOpenFinanceState =
        runCatching {
            ConsentDetailsOpenFinanceState.Success(consentDetailsRepository.fetchConsentDetails(consentId).toVo())
        }.getOrElse { ConsentDetailsOpenFinanceState.Error }

    /**
     * The consent id is not checked here, and any exception, including one from toVo, becomes
     * CancelPaymentsOpenFinanceState.Error.
     */
    override suspend fun cancelPayments(consentId: String): CancelPaymentsOpenFinanceState =
        runCatching {
            CancelPaymentsOpenFinanceState.Success(consentDetailsRepository.cancelPayments(consentId).toVo())
        }.getOrElse { CancelPaymentsOpenFinanceState.Error }
}
