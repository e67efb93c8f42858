package br.com.daldadex.iti.salelink.analytics.error

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

/**
 * Adds the continue-button action shared by error screens.
 */
interface SaleLinkErrorAnalyticsTag : SaleLinkBaseAnalyticsTag {
    /**
     * Action for the continue button on the error screens
     */
    val continueAction: Action
}
