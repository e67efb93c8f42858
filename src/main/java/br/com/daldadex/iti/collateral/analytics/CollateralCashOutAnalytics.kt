/*
 * Analytics events for the partial cash-out flow: view states and click actions for the input page
 * and the introduction page, plus the success and loading page states. Each click is built on the
 * state of the page it belongs to.
 */
package br.com.daldadex.iti.collateral.analytics

object CollateralCashOutAnalytics {
    private const val INPUT = "ResgateParcial"
    private const val INTRODUCTION = "ResgateIntroducao"

    fun screenView() = CollateralAnalytics.getState(INPUT)
    fun backClick() = click("Voltar", INPUT)
    fun cashOutClick() = click("Resgatar", INPUT)

    fun introductionScreenView() = CollateralAnalytics.getState(INTRODUCTION)
    fun introductionBackClick() = click("Voltar", INTRODUCTION)
    fun introductionCashOutClick() = click("Resgatar", INTRODUCTION)
    fun introductionNotNowClick() = click("AgoraNao", INTRODUCTION)

    fun successScreenView() = CollateralAnalytics.getState("SucessoResgate")

    /** The loading screen that starts the cash out. */
    object Start {
        fun screenView() = CollateralAnalytics.getState("LoadingResgateParcial")
    }

    /**
     * Both pages share action names such as back, so the page argument is what tells their clicks
     * apart.
     */
    private fun click(action: String, page: String) =
        CollateralAnalytics.buildAction(action, CollateralAnalytics.getState(page))
}
