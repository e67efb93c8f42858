package br.com.daldadex.iti.notification.domain.usecase

import br.com.daldadex.iti.notification.data.repository.NotificationRepository
import br.com.daldadex.iti.notification.domain.entity.ItiBaseNotification
import br.com.daldadex.iti.notification.domain.entity.PushReceptionEvent
import br.com.daldadex.iti.notification.domain.entity.PushReceptionType
import kotlinx.coroutines.flow.Flow

class PushTrackingUseCase(private val repository: NotificationRepository) {
    fun track(notification: ItiBaseNotification, type: PushReceptionType): Flow<Boolean> =
        repository.trackReception(
            PushReceptionEvent(
                type = type,
                deliveryId = notification.deliveryId,
                idNotificacaoPush = notification.id,
                codigoMensagemPush = notification.mId.toString()
            )
        )
}
