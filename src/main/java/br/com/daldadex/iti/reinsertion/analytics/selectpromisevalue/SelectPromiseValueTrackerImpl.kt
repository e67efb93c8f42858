/*
 * Sends analytics for the promise value screen through ItauAnalytics. Three methods send a State
 * for a screen view: the entry value screen, the entry value error and the central contact error.
 * The other three send an Action named after the user step, each built around the entry value
 * screen State. Every State carries the fixed flow name, the screen name and the session's
 * customer, segment and login types, all read from the session provider on each call.
 */
package br.com.daldadex.iti.reinsertion.analytics.selectpromisevalue

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class SelectPromiseValueTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider,
) : SelectPromiseValueTracker {

    override fun trackEntryValue() {
        analytics.track(buildState(ScreenName.VALOR_ENTRADA_EVENT_DESCRIPTION))
    }

    override fun trackEntryValueError() {
        analytics.track(buildState(ScreenName.ERRO_VALOR_ENTRADA))
    }

    override fun trackContactCentralError() {
        analytics.track(buildState(ScreenName.VALOR_ENTRADA_ERRO_CONTATOS_CENTRAL))
    }

    override fun trackConfirm() {
        analytics.track(buildConfirmAction())
    }

    override fun trackBackToEntryValue() {
        analytics.track(buildBackAction())
    }

    override fun trackBackAfterCentralContact() {
        analytics.track(buildBackAfterCentralAction())
    }

    /**
     * The confirm, back and back-after-central actions differ only in the action name. All three
     * embed the entry value screen State and never one of the error screen States.
     */
    private fun buildConfirmAction(): Action {
        // Customer type is passed on its own here and again inside the State, so each Action
        // carries it twice.
        val customerType = sessionProvider.customerType
        val flowName = buildState(ScreenName.VALOR_ENTRADA_EVENT_DESCRIPTION)

        return Action(
            ActionName.CONFIRMAR_VALOR_ENTRADA,
            customerType,
            flowName,
        )
    }

    private fun buildBackAction(): Action {
        val customerType = sessionProvider.customerType
        val flowName = buildState(ScreenName.VALOR_ENTRADA_EVENT_DESCRIPTION)

        return Action(
            ActionName.VOLTAR_PARA_VALOR_ENTRADA,
            customerType,
            flowName,
        )
    }

    private fun buildBackAfterCentralAction(): Action {
        val customerType = sessionProvider.customerType
        val flowName = buildState(ScreenName.VALOR_ENTRADA_EVENT_DESCRIPTION)

        return Action(
            ActionName.VOLTAR_PARA_VALOR_ENTRADA_APOS_CONTATOS_CENTRAL,
            customerType,
            flowName,
        )
    }

    // Flow path, customer type, segment type, login type
    private fun buildState(screen: String): State {
        // Example: trackEntryValueError sends the path ["Renegociar", "ErroValorEntrada"].
        return State(
            listOf(FlowName.RENEGOCIAR, screen),
            sessionProvider.customerType,
            sessionProvider.segmentType,
            sessionProvider.loggedType
        )
    }

    /**
     * Nesting these objects privately inside the companion makes the names visible only within
     * this class, unlike the file-level objects in the other trackers.
     */
    companion object {
        private object FlowName {
            const val RENEGOCIAR = "Renegociar"
        }

        private object ScreenName {
            const val VALOR_ENTRADA_EVENT_DESCRIPTION = "ValorEntrada"
            const val ERRO_VALOR_ENTRADA = "ErroValorEntrada"
            const val VALOR_ENTRADA_ERRO_CONTATOS_CENTRAL = "ErroValorEntradaContatosCentral"
        }

        private object ActionName {
            const val CONFIRMAR_VALOR_ENTRADA = "ConfirmarValorEntrada"
            const val VOLTAR_PARA_VALOR_ENTRADA = "VoltarParaValorDeEntrada"
            const val VOLTAR_PARA_VALOR_ENTRADA_APOS_CONTATOS_CENTRAL = "VoltarParaValorDeEntradaAposContatosCentral"
        }
    }
}
