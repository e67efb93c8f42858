/*
 * Returns the user consent home repository's WeTakeCare model unchanged.
 */
package br.com.daldadex.iti.feature.domain.usecase.getwetakecare

import br.com.daldadex.iti.feature.domain.model.WeTakeCare
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.UserConsentHomeRepository

/**
 * implementation of [GetWeTakeCareUseCase]
 */
class GetWeTakeCareUseCaseImpl(
    private val repository: UserConsentHomeRepository
) : GetWeTakeCareUseCase {
    /**
     * This does not suspend, so the repository call runs on the caller's thread.
     */
    override fun getWeTakeCare(): WeTakeCare = repository.getWeTakeCare()
}
