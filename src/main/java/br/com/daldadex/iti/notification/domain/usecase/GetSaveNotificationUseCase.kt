package br.com.daldadex.iti.notification.domain.usecase

import br.com.daldadex.iti.notification.data.repository.NotificationRepository
import com.google.firebase.messaging.RemoteMessage

class GetSaveNotificationUseCase(private val repository: NotificationRepository) {
    fun get(screenName: String?): RemoteMessage? = repository.getSavedNotification(screenName)
}
