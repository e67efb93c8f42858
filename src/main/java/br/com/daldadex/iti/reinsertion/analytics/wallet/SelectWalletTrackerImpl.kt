/*
 * Sends debt summary analytics through ItauAnalytics, reading customer, segment and logged types
 * from the session provider on each call. The screen view sends a State whose path ends in the
 * summary screen name. The details action sends an Action that wraps that same State.
 */
package br.com.daldadex.iti.reinsertion.analytics.wallet

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class SelectWalletTrackerImpl(private val analytics: ItauAnalytics,
                              private val sessionProvider: ReinsertionSessionProvider
) : SelectWalletTracker {

      override fun trackDebtSummaryScreen() {
           analytics.track(createState("TelaResumoDividas"))
      }

      override fun trackViewDebtSummaryDetails() {
           analytics.track(createAction("VerDetalhesTelaResumoDividas"))
      }

      /**
       * The nested State's screen name is fixed here, so this action always reports the summary
       * screen.
       */
      private fun createAction(actionName: String) = Action(actionName, sessionProvider.customerType, createState("TelaResumoDividas"))

      /**
       * The path is the flow name followed by screenName, for example Renegociar then
       * TelaResumoDividas.
       */
      private fun createState(screenName: String) = State(listOf<String>("Renegociar", screenName), sessionProvider.customerType, sessionProvider.segmentType,
        sessionProvider.loggedType)
}
