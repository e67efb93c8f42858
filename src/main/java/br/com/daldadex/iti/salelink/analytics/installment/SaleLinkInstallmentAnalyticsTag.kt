package br.com.daldadex.iti.salelink.analytics.installment

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

/**
 * Installment screen tags; the installment choice is tracked as one action per installment number
 * rather than one fixed tag.
 */
interface SaleLinkInstallmentAnalyticsTag : SaleLinkBaseAnalyticsTag {

    /**
     * Gets the installment action with dynamic installment number
     */
    fun getInstallmentAction(installment: Int): Action

    /**
     * Gets the understand tax action for tax information
     */
    val understandTaxAction: Action

    /**
     * Gets the next page action for navigation
     */
    val nextPageAction: Action

    /**
     * Gets the next page event for navigation
     */
    val nextPageEvent: Event
}
