/*
 * Builds the cash-in success events for the goal-reached page, its view and two clicks; the nested
 * object does the same for the other success page.
 */
package br.com.daldadex.iti.collateral.analytics

object CollateralCashInSuccessAnalytics {
    private const val GOAL_REACHED = "SucessoGuardarMetaConcluida"

    fun screenView() = CollateralAnalytics.getState(GOAL_REACHED)
    fun continueClick() = click("Continuar", GOAL_REACHED)
    fun closeClick() = click("Fechar", GOAL_REACHED)

    /** The success page while the goal is not reached yet. */
    object analytics {
        private const val PAGE = "SucessoGuardar"

        fun viewEvent() = CollateralAnalytics.getState(PAGE)
        fun addMoneyEvent() = click("GuardarMais", PAGE)
        fun detailsEvent() = click("VerDetalhes", PAGE)
    }

    /**
     * Each click is an action tagged with its name, carrying the state of its page.
     */
    private fun click(action: String, page: String) =
        CollateralAnalytics.buildAction(action, CollateralAnalytics.getState(page))
}
