/*
 * Analytics events for the cash-in screen without balance: its view state and the back and
 * add-money clicks, all built on that one page state.
 */
package br.com.daldadex.iti.collateral.analytics

object CollateralCashInWithoutBalanceAnalytics {
    object events {
        private const val PAGE = "GuardarSemSaldo"

        fun screenViewed() = CollateralAnalytics.getState(PAGE)
        fun backClicked() = click("Voltar")
        fun addMoneyClicked() = click("ColocarDinheiro")

        private fun click(action: String) =
            CollateralAnalytics.buildAction(action, CollateralAnalytics.getState(PAGE))
    }
}
