package br.com.daldadex.iti.notification.domain.usecase

import br.com.daldadex.iti.notification.data.repository.NotificationRepository

class GetSeenDateUseCase(private val repository: NotificationRepository) {
    fun get(hasScreenName: Boolean): Long = repository.getSeenDate(hasScreenName)
}
