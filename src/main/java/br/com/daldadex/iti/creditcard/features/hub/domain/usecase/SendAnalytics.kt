package br.com.daldadex.iti.creditcard.features.hub.domain.usecase

import br.com.daldadex.iti.creditcard.common.remote.model.AnalyticsRequest

/** Sends one analytics event of the hub through the repository call it is given. */
class SendAnalytics(private val send: suspend (AnalyticsRequest) -> Unit) {
    suspend operator fun invoke(request: AnalyticsRequest) = send(request)
}
