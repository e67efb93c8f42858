/*
 * Builds the RecallFaces flow's analytics events: each screen object binds an Events instance to a
 * path under PATH, and its methods return TrackEvents for RecallFacesAnalytics.track to send.
 */
package br.com.daldadex.iti.recallfaces.analytics

private const val PATH = "RecallFaces"

object ProposalTracker {
    val events = Events("$PATH/Proposta")

    class Events(private val page: String) {
        fun viewed() = TrackEvent.screen(page)
        // For example, this gives a click with custom_path "RecallFaces/Proposta" and label
        // "BotaoHabilitarBiometria".
        fun accepted() = TrackEvent.click(page, "BotaoHabilitarBiometria")
        fun notNow() = TrackEvent.click(page, "BotaoAgoraNao")
        fun closed() = TrackEvent.click(page, "BotaoFechar")
    }
}

object ReinforceTracker {
    val events = Events("$PATH/Reforco")

    class Events(private val page: String) {
        fun view() = TrackEvent.screen(page)
        fun accept() = TrackEvent.click(page, "BotaoHabilitarBiometria")
        fun close() = TrackEvent.click(page, "BotaoFechar")
    }
}

object RetryTracker {
    val events = Events("$PATH/TentarNovamente")

    class Events(private val page: String) {
        fun view() = TrackEvent.screen(page)
        // A screen view on the sub-path "RecallFaces/TentarNovamente/NovaTentativa", not a click.
        fun retryView() = TrackEvent.screen("$page/NovaTentativa")
        fun close() = TrackEvent.click(page, "BotaoFechar")
        fun privacyClick() = TrackEvent.click(page, "BotaoPrivacidade")
    }
}

object SuccessTracker {
    val events = Events("$PATH/Sucesso")

    class Events(private val page: String) {
        fun view() = TrackEvent.screen(page)
        fun gotIt() = TrackEvent.click(page, "BotaoEntendi")
        fun close() = TrackEvent.click(page, "BotaoFechar")
    }
}

/**
 * Takes any page under PATH instead of a fixed one.
 */
object ErrorTracker {
    fun screen(page: String) = TrackEvent.screen("$PATH/$page")
    /**
     * Takes the label before the page, the reverse of TrackEvent.click: click("X", "Erro") gives
     * path "RecallFaces/Erro" with label "X".
     */
    fun click(label: String, page: String) = TrackEvent.click("$PATH/$page", label)
}

object OrientationsTracker {
    val events = Events("$PATH/Orientacoes")

    class Events(private val page: String) {
        fun view() = TrackEvent.screen(page)
        fun captureStarted() = TrackEvent.click(page, "BotaoComecar")
        fun close() = TrackEvent.click(page, "BotaoFechar")
    }
}
