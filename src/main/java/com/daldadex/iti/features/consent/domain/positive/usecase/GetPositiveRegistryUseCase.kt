/*
 * Wraps an injected GetPositiveRegistryRepository and declares a Params type whose clientId can be
 * reassigned after construction.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase

import com.daldadex.iti.features.consent.data.positive.repository.GetPositiveRegistryRepository
import javax.inject.Inject

class GetPositiveRegistryUseCase @Inject constructor(
        private val repository: GetPositiveRegistryRepository
) {

    data class Params(
            var clientId: String
    )
}
