package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The banner that offers to show accounts imported from the bank: its state and its show/hide
 * actions, by how many accounts it lists (one, two, many).
 */
object BannerItauAdobeTracker {

    val creatorStateB = Creator()

    class Creator {
        private fun state(count: String): State =
            FinancialLifeBaseAdobeTracker.creatorStateB.createState("BannerContas$count")

        private fun action(name: String, count: String): Action =
            FinancialLifeBaseAdobeTracker.creatorStateB.createAction(name, state(count))

        fun bannerOneAccountState() = state(ONE)
        fun bannerTwoAccountsState() = state(TWO)
        fun bannerManyAccountsState() = state(MANY)
        fun showOneAccountAction() = action(SHOW, ONE)
        fun hideOneAccountAction() = action(HIDE, ONE)
        fun showTwoAccountsAction() = action(SHOW, TWO)
        fun hideTwoAccountsAction() = action(HIDE, TWO)
        fun showManyAccountsAction() = action(SHOW, MANY)
        fun hideManyAccountsAction() = action(HIDE, MANY)
    }

    private const val ONE = "Uma"
    private const val TWO = "Duas"
    private const val MANY = "Varias"
    private const val SHOW = "Exibir"
    private const val HIDE = "Ocultar"
}
