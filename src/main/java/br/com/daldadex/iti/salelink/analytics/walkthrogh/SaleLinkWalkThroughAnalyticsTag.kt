/*
 * Declares the walkthrough screen's analytics tags: a next-button Action and the Event sent when
 * moving to the next page.
 */
package br.com.daldadex.iti.salelink.analytics.walkthrogh

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

interface SaleLinkWalkThroughAnalyticsTag : SaleLinkBaseAnalyticsTag{

    //action
    val nextAction: Action

    // event
    val nextPageEvent: Event
}
