package br.com.daldadex.iti.notification.domain.usecase

import br.com.daldadex.iti.notification.data.repository.NotificationRepository

class SetSaveInappSalesUseCase(private val repository: NotificationRepository)
