package br.com.daldadex.iti.notification.domain.usecase

import br.com.daldadex.iti.notification.data.repository.NotificationRepository
import com.google.firebase.messaging.RemoteMessage

class SaveNotificationUseCase(private val repository: NotificationRepository) {
    fun save(message: RemoteMessage, canShowInapp: Boolean) = repository.saveNotification(message, canShowInapp)
}
