package br.com.daldadex.iti.pix.keys.domain.usecase.notification

import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository

/** Tells the server that the user saw the notification. */
class ReadNotificationUseCase(private val repository: PixKeyRepository) {
    suspend operator fun invoke(notificationId: String) = repository.confirmNotificationRead(notificationId)
}
