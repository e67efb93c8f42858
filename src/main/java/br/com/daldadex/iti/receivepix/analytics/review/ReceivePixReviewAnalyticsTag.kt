/*
 * Extends the base screen tags with review-screen actions: one edit action for each of three
 * fields and one for moving on to the next page.
 */
package br.com.daldadex.iti.receivepix.analytics.review

import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface ReceivePixReviewAnalyticsTag : ReceivePixBaseAnalyticsTag {
    val receiveValueEditAction: Action

    val pixDescriptionEditAction: Action

    val pixKeyEditAction: Action

    val nextPageAction: Action
}
