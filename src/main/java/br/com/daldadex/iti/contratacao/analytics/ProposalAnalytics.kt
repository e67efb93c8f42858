/*
 * Supplies analytics objects for the proposal-result screens in two shapes. Pending proposals for
 * the link, tap and machine products each get a back action, a FAQ action and a State, built on
 * each call through AccreditationAnalytics.instance with one screen name per product. Rejected
 * proposals instead get one ErrorTracker per product, held in private vals and handed out by
 * getters, so every caller receives the same tracker instance. Nothing here depends on call order.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.contratacao.presentation.features.error.ErrorTracker
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object ProposalAnalytics {

    /**
     * Built once when the object is first accessed and shared by every caller of
     * getRejectedMachineTracker; the arguments supply the tags for the page, its two buttons, the
     * know-more dialog and button, and the close action.
     */
    private val rejectedMachineTracker = ErrorTracker(
        pageName = "PropostaRecusadaMaquinaCredADQ",
        primaryButtonTrack = "VoltarSeuNegocio08ADQ",
        secondaryButtonTrack = "VoltarSeuNegocio09ADQ",
        knowMoreDialog = "DuvidarRecusaMaquinaCredADQ",
        knowMoreButton = "FAQNegadoMaquinaADQ",
        closeAction = "VoltarPropostaRecusadaMaquinaCredADQ"
    )

    /**
     * Same layout as the machine tracker, with tap-specific tags for each field.
     */
    private val rejectedTapTracker = ErrorTracker(
        pageName = "PropostaRecusadaTapADQ",
        primaryButtonTrack = "VoltarSeuNegocio15ADQ",
        secondaryButtonTrack = "VoltarSeuNegocio16ADQ",
        knowMoreDialog = "DuvidaRecusaTapADQ",
        knowMoreButton = "",
        closeAction = "VoltarPropostaRecusadaTapADQ"
    )

    private val rejectedLinkTracker = ErrorTracker(
        pageName = "PropostaRecusadaLinkADQ",
        primaryButtonTrack = "VoltarSeuNegocio12ADQ",
        secondaryButtonTrack = "VoltarSeuNegocio13ADQ",
        knowMoreDialog = "DuvidaRecusaLinkADQ",
        knowMoreButton = "FAQNegadoLinkADQ",
        closeAction = "VoltarPropostaRecusadaLinkADQ"
    )

    /**
     * The FAQ action below and pendingLinkState use this same screen string, which must stay
     * identical across them for their events to share one state.
     */
    fun backPendingLinkProposal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarSeuNegocio03ADQ",
                AccreditationAnalytics.instance
                    .createState("PropostaPendenteLinkADQ")
            )
    }

    fun faqPendingLinkProposal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "FAQPendenteLinkADQ",
                AccreditationAnalytics.instance
                    .createState("PropostaPendenteLinkADQ")
            )
    }

    fun pendingLinkProposalAction(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "",
                AccreditationAnalytics.instance
                    .createState("PropostaPendenteLinkADQ")
            )
    }

    /**
     * Tap counterpart of backPendingLinkProposal; only the tag and the screen name differ.
     */
    fun backPendingTapProposal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarSeuNegocio05ADQ",
                AccreditationAnalytics.instance
                    .createState("PropostaPendenteTAPADQ")
            )
    }

    fun faqPendingTapProposal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "FAQPendenteTAPADQ",
                AccreditationAnalytics.instance
                    .createState("PropostaPendenteTAPADQ")
            )
    }

    fun pendingTapProposalAction(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "",
                AccreditationAnalytics.instance
                    .createState("PropostaPendenteTAPADQ")
            )
    }

    /**
     * Machine counterpart of the link and tap back actions, following the same pattern.
     */
    fun backPendingMachineProposal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarSeuNegocio07ADQ",
                AccreditationAnalytics.instance
                    .createState("PropostaPendenteMaquinaADQ")
            )
    }

    fun faqPendingMachineProposal(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "FAQPendenteMaquinaADQ",
                AccreditationAnalytics.instance
                    .createState("PropostaPendenteMaquinaADQ")
            )
    }

    fun pendingMachineProposalAction(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "",
                AccreditationAnalytics.instance
                    .createState("PropostaPendenteMaquinaADQ")
            )
    }

    /**
     * Returns the val built at object initialisation, not a new tracker, so every caller works
     * with the same instance.
     */
    fun getRejectedMachineTracker() = rejectedMachineTracker

    fun getRejectedTapTracker() = rejectedTapTracker

    fun getRejectedLinkTracker() = rejectedLinkTracker

    /**
     * State-only counterpart for screen tracking, built from the same screen name as the pending
     * link actions above.
     */
    fun pendingLinkState(): State {
        return AccreditationAnalytics.instance
            .createState("PropostaPendenteLinkADQ")
    }

    fun pendingTapState(): State {
        return AccreditationAnalytics.instance
            .createState("PropostaPendenteTAPADQ")
    }

    fun pendingMachineState(): State {
        return AccreditationAnalytics.instance
            .createState("PropostaPendenteMaquinaADQ")
    }
}
