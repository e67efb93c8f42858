package br.com.daldadex.iti.push.domain.usecase

import br.com.daldadex.iti.push.data.repository.PushRepository

/**
 * Class to toggle the opt status
 * @property repository Repository to change the opt status
 */
class ToggleOptUseCase(private val repository: PushRepository) {
    /**
     * The name is forwarded unchanged, with no check for empty text here.
     */
    suspend fun toggleOpt(name: String) = repository.toggleOpt(name)
}
