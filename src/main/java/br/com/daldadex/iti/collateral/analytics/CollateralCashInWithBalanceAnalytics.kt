/*
 * Analytics events for the money-saving page with balance: its view state and one click action per
 * button, all built on that page's state.
 */
package br.com.daldadex.iti.collateral.analytics

object CollateralCashInWithBalanceAnalytics {
    object analytics {
        private const val PAGE = "GuardarDinheiro"

        fun viewed() = CollateralAnalytics.getState(PAGE)
        fun backTapped() = click("Voltar")
        fun secondIconTapped() = click("Fechar")
        fun submitTapped() = click("Guardar")

        /**
         * Each click wraps the action name in a fresh state for the same page.
         */
        private fun click(action: String) =
            CollateralAnalytics.buildAction(action, CollateralAnalytics.getState(PAGE))
    }
}
