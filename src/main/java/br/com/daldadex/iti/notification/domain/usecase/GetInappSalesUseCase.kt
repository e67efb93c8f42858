package br.com.daldadex.iti.notification.domain.usecase

import br.com.daldadex.iti.notification.data.repository.NotificationRepository

class GetInappSalesUseCase(private val repository: NotificationRepository)
