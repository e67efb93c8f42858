package br.com.daldadex.iti.push.domain.usecase

import br.com.daldadex.iti.push.data.repository.PushRepository

/**
 * Class to set that the notification has already been registered or not
 * @property repository Repository to store the registration value
 */
class SetRegistrationValueUseCase(private val repository: PushRepository) {
    /**
     * Takes no value; what gets stored is decided by the repository.
     */
    suspend fun setRegistrationValue() = repository.setRegistrationValue()
}
