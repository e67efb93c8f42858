/*
 * Builds the receipt-details use case by passing a ConsentDetailsRepository from the Koin scope to
 * GetReceiptDetailsUseCaseImpl.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDetailsRepository
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory for creating GetReceiptDetailsUseCase instances.
 */
internal object GetReceiptDetailsUseCaseFactory {
    /**
     * The use case types live in the consentdetails package, so the imports here must follow that
     * package if it is moved or renamed.
     */
    fun createGetReceiptDetailsUseCase(
        scope: Scope,
        params: DefinitionParameters,
    ): GetReceiptDetailsUseCase {
        val repository =
            scope.get<ConsentDetailsRepository>()
        return GetReceiptDetailsUseCaseImpl(repository)
    }
}
