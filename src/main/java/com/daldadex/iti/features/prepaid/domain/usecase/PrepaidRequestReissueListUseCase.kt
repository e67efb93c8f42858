/*
 * Fetches the reissue data from the repository and hands it back as a PrepaidReissueBO in a
 * Single.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.prepaid.domain.business.PrepaidReissueBO
import com.daldadex.iti.features.prepaid.domain.mapper.PrepaidReissueResponseMapper
import io.reactivex.Single

class PrepaidRequestReissueListUseCase(
    private val repository: PrepaidRepository,
    private val mapper: PrepaidReissueResponseMapper
) {
    /**
     * The mapper runs only when the repository call succeeds, and a repository error reaches the
     * caller unchanged.
     */
    fun get(): Single<PrepaidReissueBO> = repository.getReissue().map(mapper::map)
}
