/*
 * Clears the first-access flag through the repository, so onboarding is no longer due.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.firstaccess

import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository

class SetNotFirstAccessUseCase(private val repository: PixKeyRepository) {
    suspend operator fun invoke() = repository.setNotFirstAccess()
}
