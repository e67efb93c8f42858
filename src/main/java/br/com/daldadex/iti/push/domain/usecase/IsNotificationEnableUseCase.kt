package br.com.daldadex.iti.push.domain.usecase

import br.com.daldadex.iti.push.data.repository.PushRepository

/**
 * Class to get the status of notifications on the device
 * @property repository Repository to get the notification permission status
 */
class IsNotificationEnableUseCase(private val repository: PushRepository) {
    /**
     * Not suspending; the status is read on each call and never cached here.
     */
    fun isNotificationEnable(): Boolean = repository.isNotificationEnable()
}
