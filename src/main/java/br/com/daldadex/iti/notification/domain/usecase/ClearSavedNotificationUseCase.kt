package br.com.daldadex.iti.notification.domain.usecase

import br.com.daldadex.iti.notification.data.repository.NotificationRepository

class ClearSavedNotificationUseCase(private val repository: NotificationRepository) {
    fun clear(screenName: String?) = repository.clearSavedNotification(screenName)
}
