/*
 * Lists the online review screen's tracked controls: an edit action for each reviewed field, a
 * next-page action, and a separate next-page Event beside that action.
 */
package br.com.daldadex.iti.salepix.analytics.online.review

import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

internal interface SalePixReviewAnalyticsTag : SalePixBaseAnalyticsTag {
    val clientNameEditAction: Action
    val discountEditAction: Action
    val nextPageEvent: Event
    val saleNameEditAction: Action
    val saleValueEditAction: Action
    val pixKeyEditAction: Action
    val pixDescriptionEditAction: Action
    val deliveryEditAction: Action
    val nextPageAction: Action
}
