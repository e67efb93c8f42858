/*
 * Loads tips from OnboardApiRepository and returns the repository's result, or null when it throws
 * any Exception.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository

class FetchRemoteWayoutTipsUseCaseImpl(
    private val onboardApiRepository: OnboardApiRepository,
) : FetchRemoteWayoutTipsUseCase {
    override suspend fun fetchRemoteWayoutTips(): List<String>? =
        try {
            onboardApiRepository.getTips()
        } catch (e: Exception) {
            null
        }
}
