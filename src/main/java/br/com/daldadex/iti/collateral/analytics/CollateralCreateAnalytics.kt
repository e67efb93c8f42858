/*
 * Analytics events for the collateral contracting page: its view state and the clicks on back,
 * terms, how it works and contract, all built on that one page state.
 */
package br.com.daldadex.iti.collateral.analytics

object CollateralCreateAnalytics {
    object analytics {
        private const val PAGE = "ContratarColateral"

        fun screenView() = CollateralAnalytics.getState(PAGE)
        fun backClick() = click("Voltar")
        fun termsClick() = click("Termos")
        fun infoClick() = click("ComoFunciona")
        fun createClick() = click("Contratar")

        private fun click(action: String) =
            CollateralAnalytics.buildAction(action, CollateralAnalytics.getState(PAGE))
    }
}
