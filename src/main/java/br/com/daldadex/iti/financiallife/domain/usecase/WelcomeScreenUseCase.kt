/*
 * Implements the local welcome-screen contract by forwarding both the read and the write of the
 * shown flag to the injected repository; both are plain, non-suspend functions, so they run on the
 * caller's thread.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.WelcomeScreenLocalRepository
import br.com.daldadex.iti.financiallife.data.repository.WelcomeScreenRepository

class WelcomeScreenUseCase(private val welcomeScreenRepository: WelcomeScreenRepository) :
    WelcomeScreenLocalRepository {
    override fun isWelcomeScreenShown(): Boolean = welcomeScreenRepository.isWelcomeScreenShown()

    override fun setWelcomeScreenShown(shown: Boolean) =
        welcomeScreenRepository.setWelcomeScreenShown(shown)
}
