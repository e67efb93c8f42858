package br.com.daldadex.iti.creditcard.features.invoicetimeline.data

import br.com.daldadex.iti.creditcard.features.invoicetimeline.domain.InvoiceTimelineRepository
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.InvoiceTimelineApi
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineRequest
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineResponse
import io.reactivex.Single

class InvoiceTimelineRepositoryImpl(private val api: InvoiceTimelineApi) : InvoiceTimelineRepository {

    /** The request's offset is read now, so a later move of the shared request does not change this page. */
    override fun getTimeline(request: TimelineRequest): Single<TimelineResponse> =
        api.getTimeline(request.offset, request.limit)
}
