/*
 * Declares the success screen's analytics contract: one screen Event and four button Actions,
 * added to the base tag's page tag and icon actions.
 */
package br.com.daldadex.iti.salepix.analytics.online.success

import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

interface SalePixSuccessAnalyticsTag : SalePixBaseAnalyticsTag {

    /**
     * The only member typed as an Event; the other four are Actions.
     */
    val screenToken: Event
    val seeDetailsAction: Action
    val copyPixCodeAction: Action
    val shareLinkAction: Action
    val generatePdfAction: Action
}
