/*
 * Exposes the active consent context by reading it synchronously from the consent context data
 * source on every call, without caching it here.
 */
package br.com.daldadex.iti.feature.domain.usecase.getconsentcontext

import br.com.daldadex.iti.feature.domain.model.ConsentContext
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource

/**
 * Default implementation for obtaining the active consent context.
 */
class GetConsentContextUseCaseImpl(
    private val consentContextDataSource: ConsentContextDataSource,
) : GetConsentContextUseCase {

    override fun getConsentContext(): ConsentContext {
        return consentContextDataSource.getConsentContext()
    }
}
