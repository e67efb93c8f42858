/*
 * Hands back the current consent draft metadata exactly as the consent draft repository provides
 * it.
 */
package br.com.daldadex.iti.feature.domain.usecase.getdraftinfo

import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository

/**
 * Default implementation for draft metadata retrieval.
 */
class GetDraftInfoUseCaseImpl(
    private val repository: ConsentDraftRepository,
) : GetDraftInfoUseCase {

    override fun getDraftInfo(): ConsentDraftInfo {
        return repository.getDraftInfo()
    }
}
