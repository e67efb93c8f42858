/*
 * Extends the base value tag contract with the event fired on moving to the next page.
 */
package br.com.daldadex.iti.salelink.analytics.value

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseValueAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

interface SaleLinkValueAnalyticsTag : SaleLinkBaseValueAnalyticsTag {


    // event

    val nextPageEvent: Event


}
