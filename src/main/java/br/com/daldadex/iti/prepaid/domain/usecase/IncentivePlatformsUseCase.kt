/*
 * Returns the repository's incentive platforms synchronously as a plain list, with no Rx or flow.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.model.business.IncentivePlatformsBO

class IncentivePlatformsUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(): List<IncentivePlatformsBO> = repository.getIncentivePlatforms()
}
