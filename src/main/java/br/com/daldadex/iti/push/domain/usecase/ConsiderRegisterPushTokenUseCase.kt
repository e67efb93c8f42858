package br.com.daldadex.iti.push.domain.usecase

import br.com.daldadex.iti.push.data.repository.PushRepository

/**
 * Class to consider registering the push token
 * @property repository Repository to consider the push token registration
 */
class ConsiderRegisterPushTokenUseCase(private val repository: PushRepository) {
    /**
     * Forwards the token unchanged, with no check for empty text here.
     */
    suspend fun consider(token: String) = repository.considerRegisterPushToken(token)
}
