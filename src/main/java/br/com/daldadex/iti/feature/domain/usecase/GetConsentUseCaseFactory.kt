/*
 * Reached through ConsentUseCaseFactory.getConsentUseCaseFactory.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase

/** Supplies the use cases that read a consent. */
internal interface GetConsentUseCaseFactory {
    /**
     * Looks up one consent by its consent id and context id, answering a ResultState.
     */
    val receiptDetailsUseCase: GetReceiptDetailsUseCase
    val consentContextUseCase: GetConsentContextUseCase
}
