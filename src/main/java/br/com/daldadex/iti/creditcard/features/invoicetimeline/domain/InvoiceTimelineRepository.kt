/*
 * Domain contract for reading pages of the invoice timeline.
 */
package br.com.daldadex.iti.creditcard.features.invoicetimeline.domain

import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineRequest
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineResponse
import io.reactivex.Single

interface InvoiceTimelineRepository {
    /**
     * The Single gives one page or an error for each request.
     */
    fun getTimeline(request: TimelineRequest): Single<TimelineResponse>
}
