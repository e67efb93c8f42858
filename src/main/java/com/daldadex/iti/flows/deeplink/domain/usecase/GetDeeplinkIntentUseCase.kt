/*
 * Callable use case that passes the deeplink straight to the repository.
 */
package com.daldadex.iti.flows.deeplink.domain.usecase

import com.daldadex.iti.flows.deeplink.domain.repository.DeeplinkRepository

class GetDeeplinkIntentUseCase(private val repository: DeeplinkRepository) {

    suspend operator fun invoke(deeplink: String) = repository.getDeeplinkIntent(deeplink)
}
