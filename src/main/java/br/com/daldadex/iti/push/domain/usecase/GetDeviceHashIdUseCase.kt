package br.com.daldadex.iti.push.domain.usecase

import br.com.daldadex.iti.push.data.repository.PushRepository

/**
 * Class to get the HashId of the device where the app is running
 * @property repository Repository to get the hashId
 */
class GetDeviceHashIdUseCase(private val repository: PushRepository) {
    /**
     * Not suspending, so this call runs on the caller's thread.
     */
    fun getDeviceHashId(): String = repository.getDeviceHashId()
}
