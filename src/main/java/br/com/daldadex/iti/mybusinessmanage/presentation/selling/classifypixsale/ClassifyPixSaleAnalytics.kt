/*
 * Builds the analytics page-state and click-action models for the Pix sale classification sheet,
 * keyed on whether the entry is being classified as a sale or not. Every action is built from the
 * same page state, so cancel, confirm and close events carry the screen name of the variant shown.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale

import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.analytics.buildPageState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object ClassifyPixSaleAnalytics {

    /**
     * True maps to the sale page name and false to the not-sale one; the three action builders
     * below reuse this choice.
     */
    fun classificationState(classifyAsSale: Boolean): State =
        if (classifyAsSale)
            buildPageState("ClassificarComoVenda")
        else
            buildPageState("NaoClassificarComoVenda")

    fun cancelAction(classifyAsSale: Boolean): Action =
        classificationState(
            classifyAsSale = classifyAsSale
        ).buildAction(
            label = "Cancelar"
        )

    fun confirmAction(classifyAsSale: Boolean): Action =
        classificationState(
            classifyAsSale = classifyAsSale
        ).buildAction(
            label = "Confirmar"
        )

    fun closeAction(classifyAsSale: Boolean): Action =
        classificationState(
            classifyAsSale = classifyAsSale
        ).buildAction(
            label = "Fechar"
        )
}
