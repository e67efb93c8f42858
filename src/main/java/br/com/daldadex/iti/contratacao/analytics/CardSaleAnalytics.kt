/*
 * Analytics for the card-sales landing screen.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

object CardSaleAnalytics {

    fun backToSalesLpAction(): Action = AccreditationAnalytics.createAction(
        valueKeyId = "VoltarLP",
        pageName = cardSalesState()
    )

    /**
     * This takes any key from the caller as it is, but always attaches the card-sales State.
     */
    fun actionFor(action: String) = AccreditationAnalytics.createAction(
        valueKeyId = action,
        pageName = cardSalesState()
    )

    fun cardSalesState() = AccreditationAnalytics.createState(pageName = "MenuVendaPorCartoesLP")
}
