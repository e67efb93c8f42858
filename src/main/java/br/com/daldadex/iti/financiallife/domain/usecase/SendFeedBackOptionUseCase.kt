/*
 * Sends a chosen feedback option by passing the request to the repository's
 * fetchSendFeedBackOptions in a suspend call and returning its result untouched.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.model.request.FeedBackOptionsRequest
import br.com.daldadex.iti.financiallife.data.repository.FeedBackSendOptionRepository

class SendFeedBackOptionUseCase(private val sendOptionRepository: FeedBackSendOptionRepository) {

    suspend fun sendFeedBackOption(feedBackOptionsRequest: FeedBackOptionsRequest) =
        sendOptionRepository.fetchSendFeedBackOptions(feedBackOptionsRequest)
}
