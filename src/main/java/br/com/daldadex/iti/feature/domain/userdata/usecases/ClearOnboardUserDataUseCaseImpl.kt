/*
 * Forwards a request to wipe the stored onboarding user data straight to the repository's clear
 * call, with no checks or transformation of its own.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.userdata.data.repository.OnboardUserDataRepository
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.ClearOnboardUserDataUseCase

internal class ClearOnboardUserDataUseCaseImpl(
    private val repository: OnboardUserDataRepository
) : ClearOnboardUserDataUseCase {
    override fun clearOnboardUserData() {
        repository.clear()
    }
}
