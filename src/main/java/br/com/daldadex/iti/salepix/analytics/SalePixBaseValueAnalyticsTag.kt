/*
 * Adds two value-related actions to the screen tag contract.
 */
package br.com.daldadex.iti.salepix.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface SalePixBaseValueAnalyticsTag : SalePixBaseAnalyticsTag {
    val valueAction: Action?

    val altValueAction: Action?
}
