/*
 * Extends the screen tag contract with an action reported for the continue button.
 */
package br.com.daldadex.iti.salepix.analytics.error

import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface SalePixErrorAnalyticsTag : SalePixBaseAnalyticsTag {
    fun getContinueAction(): Action?
}
