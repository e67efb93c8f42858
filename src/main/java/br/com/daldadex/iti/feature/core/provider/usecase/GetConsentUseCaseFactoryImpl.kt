/*
 * Implements GetConsentUseCaseFactory as a plain holder that exposes the receipt-details and
 * consent-context use cases, passed to the constructor, unchanged as the interface's properties.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.GetConsentUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase

internal class GetConsentUseCaseFactoryImpl(
    override val receiptDetailsUseCase: GetReceiptDetailsUseCase,
    override val consentContextUseCase: GetConsentContextUseCase,
) : GetConsentUseCaseFactory
