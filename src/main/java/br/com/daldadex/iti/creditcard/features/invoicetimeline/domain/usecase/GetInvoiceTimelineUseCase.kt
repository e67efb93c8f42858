/*
 * Hands a timeline page request to the repository and subscribes on the RxJava io scheduler, so
 * the request is not made on the subscribing thread.
 */
package br.com.daldadex.iti.creditcard.features.invoicetimeline.domain.usecase

import br.com.daldadex.iti.creditcard.features.invoicetimeline.domain.InvoiceTimelineRepository
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineRequest
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model.TimelineResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetInvoiceTimelineUseCase(private val repository: InvoiceTimelineRepository) {

    /**
     * subscribeOn sets only where the repository's Single is subscribed; it does not set where
     * observers receive the result.
     */
    fun execute(request: TimelineRequest): Single<TimelineResponse> =
        repository.getTimeline(request).subscribeOn(Schedulers.io())
}
