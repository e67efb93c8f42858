/*
 * Walkthrough screen analytics contract: adds a next-button Action and Event to the members
 * inherited from SalePixBaseAnalyticsTag.
 */
package br.com.daldadex.iti.salepix.analytics.online.walkthrough

import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

internal interface SalePixWalkThroughAnalyticsTag : SalePixBaseAnalyticsTag {

    fun getNextButtonAction(): Action

    fun getNextButtonEvent(): Event
}
