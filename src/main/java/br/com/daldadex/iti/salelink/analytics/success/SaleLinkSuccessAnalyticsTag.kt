/*
 * Extends the base analytics tags for the success screen with one nullable event and three
 * nullable actions for its link buttons.
 */
package br.com.daldadex.iti.salelink.analytics.success

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

interface SaleLinkSuccessAnalyticsTag : SaleLinkBaseAnalyticsTag {
    val tokenEvent: Event?
    val seeDetails: Action?
    val copyLink: Action?
    val shareLink: Action?
}
