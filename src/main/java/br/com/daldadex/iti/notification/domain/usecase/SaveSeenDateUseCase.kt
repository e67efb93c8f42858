package br.com.daldadex.iti.notification.domain.usecase

import br.com.daldadex.iti.notification.data.repository.NotificationRepository

class SaveSeenDateUseCase(private val repository: NotificationRepository) {
    fun save(hasScreenName: Boolean, screenName: String?) = repository.saveSeenDate(hasScreenName, screenName)
}
