/*
 * Reports manage-cards analytics events. Each method asks ManageCardsBaseTracker to build one
 * event, using buildState or buildAction with fixed text, and hands the result to
 * ItauAnalytics.track straight away. The class keeps no state between calls, so calls can come in
 * any order. Only sendClickConfirmDeleteCard builds its label from caller input and can attach
 * extra data.
 */
package br.com.daldadex.iti.managecards.analytics.tracker

import br.com.daldadex.iti.managecards.analytics.ManageCardsBaseTracker
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

internal class ManageCardsAnalyticsTrackerImpl(
    private val tracker: ManageCardsBaseTracker,
    private val analytics: ItauAnalytics
) : ManageCardsAnalyticsTracker {

    override fun trackSeusCartoesHelpClick() {
        analytics.track(tracker.buildAction("SeusCartoesBotaoAjuda"))
    }

    override fun trackDeleteRetention() {
        analytics.track(tracker.buildState("ExcluirRetencao"))
    }

    override fun trackFaqHelpClick() {
        analytics.track(tracker.buildAction("FAQBotaoAjuda"))
    }

    override fun trackDeleteReasons() {
        // This uses the same literal as TRACK_DELETE_REASONS, so renaming one does not rename the
        // other.
        analytics.track(tracker.buildState("ExcluirMotivos"))
    }

    override fun trackReasonsLoadError() {
        analytics.track(tracker.buildState("ErroCarregamentoMotivos"))
    }

    override fun trackItiCardRegistered() {
        analytics.track(tracker.buildAction("CartaoItiCadastrado"))
    }

    override fun trackImportCardsModal() {
        // This is the only fixed event built with a second buildAction argument.
        analytics.track(tracker.buildAction("Importar", "ModalImportarCartoes"))
    }

    override fun trackCardListLoadFailure() {
        analytics.track(tracker.buildState("FalhaCarregamentoListaCartoes"))
    }

    override fun trackItauListLoadFailure() {
        analytics.track(tracker.buildState("FalhaCarregamentoListaItau"))
    }

    override fun trackCardList() {
        analytics.track(tracker.buildState("ListaCartoes"))
    }

    override fun trackRegisteredCardDetail() {
        analytics.track(
            tracker.buildAction("DetalheCartaoCadastrado")
        )
    }

    override fun trackEmptyInAnalysis() {
        analytics.track(
            tracker.buildAction("EmptyEmAnalise")
        )
    }

    override fun trackEmptyWithLimit() {
        analytics.track(
            tracker.buildAction("EmptyComLimite")
        )
    }

    override fun trackEmptyWithoutLimit() {
        analytics.track(
            tracker.buildAction("EmptySemLimite")
        )
    }

    override fun trackEmptyCancelled() {
        analytics.track(
            tracker.buildAction("EmptyCancelado")
        )
    }

    override fun trackAccountCardShortcut() {
        analytics.track(
            tracker.buildAction("AtalhoCartaoDaConta")
        )
    }

    override fun sendClickConfirmDeleteCard(
        contextReason: String,
        trackingData: Map<String, String>?
    ) {
        // The label joins the constant, a colon and the reason; for example, contextReason
        // "SemUso" gives "ExcluirMotivos:SemUso". The constant is also passed as the second
        // argument.
        analytics.track(
            tracker.buildAction(
                "$TRACK_DELETE_REASONS:$contextReason",
                TRACK_DELETE_REASONS
            ).apply {
                // apply returns the built event, so any data added here goes with it to track. A
                // null map adds nothing.
                trackingData?.let { addInfo(it) }
            }
        )
    }

    private companion object {
        /**
         * This one value serves as both the label prefix and the second buildAction argument in
         * sendClickConfirmDeleteCard.
         */
        const val TRACK_DELETE_REASONS = "ExcluirMotivos"
    }
}
