/*
 * Holds the page names and button keys used as analytics identifiers for the automatic-yield hub,
 * its tax sheet and modal, and the carousel.
 */
package br.com.daldadex.iti.rentability.analytics

object RentabilityAnalyticsConst {
    const val PAGE = "RendimentoAutomatico"
    /**
     * PAGE_TAX uses a colon sub-page form, while PAGE_MODAL joins the same words without one; they
     * are distinct identifiers.
     */
    const val PAGE_TAX = "RendimentoAutomatico:Imposto"
    const val PAGE_MODAL = "RendimentoAutomaticoImposto"
    const val FAQ_BUTTON = "FAQ"
    const val PREVIOUS_BUTTON = "Anterior"
    const val NEXT_BUTTON = "Proximo"
    const val PUT_MONEY_BUTTON = "ColocarDinheiro"
    const val SIMULATOR_BUTTON = "Simulador"
    const val CLOSE_BUTTON = "FecharImpostoRendimento"
    const val TAX_CARD = "IrRendimentos"
    const val ARGUMENT_THREE_PAGE = "Argumento3Rendimento"
}
