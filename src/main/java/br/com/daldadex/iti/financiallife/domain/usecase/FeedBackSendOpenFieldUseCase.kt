/*
 * Sends open-field feedback by passing the request object unchanged to the repository in a suspend
 * call, whose result is returned as it is.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.model.request.FeedBackSendOpenField
import br.com.daldadex.iti.financiallife.data.repository.FeedBackSendOpenFieldRepository

class FeedBackSendOpenFieldUseCase(
    private val feedBackSendOpenFieldRepository: FeedBackSendOpenFieldRepository
) {
    suspend fun sendOpenField(feedBackSendOpenField: FeedBackSendOpenField) =
        feedBackSendOpenFieldRepository.sendFeedBackOpenField(feedBackSendOpenField)
}
