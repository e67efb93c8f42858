package br.com.daldadex.iti.feature.domain.usecase.getconsentcontext

import br.com.daldadex.iti.feature.domain.model.ConsentContext

/**
 * Use case contract for reading the current consent context.
 */
interface GetConsentContextUseCase {
    /**
     * Returns the current consent context.
     *
     * @return current [ConsentContext].
     */
    fun getConsentContext(): ConsentContext
}
