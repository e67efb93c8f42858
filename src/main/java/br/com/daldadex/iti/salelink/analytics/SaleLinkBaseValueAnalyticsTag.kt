package br.com.daldadex.iti.salelink.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

/**
 * Adds value-field actions; implementers still supply pageTag, context and both icons.
 */
interface SaleLinkBaseValueAnalyticsTag : SaleLinkBaseAnalyticsTag {
    /**
     * Gets the value action for the current pages value field
     */
    val valueAction: Action

    /**
     * Gets the value next action for the current pages value field
     */
    val valueNextAction: Action

    /**
     * Gets the value event action for the current pages value field
     */
    val valueEventAction: Action
}
