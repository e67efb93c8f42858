package br.com.daldadex.iti.feature.domain.usecase.getdraftinfo

import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo

/**
 * Use case contract for retrieving the current consent draft metadata.
 */
interface GetDraftInfoUseCase {
    /**
     * Returns the current draft metadata.
     *
     * @return [ConsentDraftInfo] with current draft data.
     */
    fun getDraftInfo(): ConsentDraftInfo
}
