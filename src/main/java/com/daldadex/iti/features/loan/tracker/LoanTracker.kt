/*
 * Reports loan-feature screen states to Adobe analytics, each method making one
 * AdobeTracker.trackState call that pairs a flow name with a state name. The companion holds those
 * names as constants; values with a colon add an action to a screen name, such as
 * Inicio:Continuar. Several methods send identical pairs: each Repeat method sends exactly what
 * its counterpart without the suffix sends, so the reports cannot tell them apart. The class keeps
 * no state of its own, so any instance behaves the same.
 */
package com.daldadex.iti.features.loan.tracker

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

class LoanTracker {

    /**
     * The values are the exact names sent to analytics; renaming a constant changes nothing
     * reported, but editing a value changes the reports.
     */
    companion object {
        const val LOAN = "Credito"
        const val LOAN_CONTRACTING = "CreditoContratacao"
        const val LOAN_WAY_OUT = "CreditoWayOut"
        const val LOAN_STATE = "CreditoGestao"
        /**
         * trackChatAuthentication uses this constant as a flow, not as a state.
         */
        const val LOAN_STATE_SETTLEMENT = "CreditoGestao:Quitacao"
        const val LOAN_STATE_OPTIONS = "CreditoGestao:TermosDeUso"
        const val LOAN_STATE_CANCEL = "CreaditoCancelado"
        const val LOAN_STATE_PAID_OFF = "CreditoQuitado"
        const val LOAN_OFFER_INTERNET_ERROR = "ErroInternetOferta"
        const val LOAN_OFFER_API_ERROR = "ErroAPIOferta"
        const val LOAN_STATE_INTERNET_ERROR = "ErroInternetSenha"
        const val LOAN_AUTHENTICATION = "ChatAutenticacao"
        const val LOAN_CANCEL_CHAT = "ChatCancelado"
        const val LOAN_STATE_SETTLEMENT_CHAT = "ChatQuitado"
        const val LOAN_WAY_OUT_ANALYSIS_ERROR = "ErroAnalise"
        const val LOAN_WAY_OUT_ANALYSIS_ERROR_SEND = "ErroAnalise:Continuar"
        /**
         * The _badge constants are the ones sent by the Exit methods.
         */
        const val LOAN_WAY_OUT_ANALYSIS_ERROR_badge = "ErroAnalise:Sair"
        const val LOAN_WAY_OUT_START = "Inicio"
        const val LOAN_WAY_OUT_START_SEND = "Inicio:Continuar"
        const val LOAN_WAY_OUT_START_badge = "Inicio:Sair"
        const val LOAN_WAY_OUT_UPLOAD_LOAD = "UploadDocsLoad"
        const val LOAN_WAY_OUT_ANALYSIS = "DocumentoEmAnalise"
        const val LOAN_WAY_OUT_ANALYSIS_BACK = "DocumentoEmAnalise:Voltar"
        const val LOAN_WAY_OUT_ANALYSIS_badge = "DocumentoEmAnalise:Sair"
    }

    /**
     * Offer failures are split into connectivity and API errors, both under the LOAN flow.
     */
    fun trackInternetErrorOffer() {
        AdobeTracker.trackState(flow = LOAN, state = LOAN_OFFER_INTERNET_ERROR)
    }

    fun trackApiErrorOffer() {
        AdobeTracker.trackState(flow = LOAN, state = LOAN_OFFER_API_ERROR)
    }

    fun trackContractingView() {
        // The state is left empty here, and trackContractingViewRepeat sends the same pair.
        AdobeTracker.trackState(flow = LOAN_CONTRACTING, state = "")
    }

    fun trackContractingViewRepeat() {
        AdobeTracker.trackState(flow = LOAN_CONTRACTING, state = "")
    }

    /**
     * This password-step internet error is reported under the LOAN flow, not LOAN_STATE.
     */
    fun trackInternetErrorPassword() {
        AdobeTracker.trackState(flow = LOAN, state = LOAN_STATE_INTERNET_ERROR)
    }

    fun trackTermsOfUse() {
        AdobeTracker.trackState(flow = LOAN_STATE, state = LOAN_STATE_OPTIONS)
    }

    /**
     * The flow is the settlement screen and the state is the chat authentication step.
     */
    fun trackChatAuthentication() {
        AdobeTracker.trackState(flow = LOAN_STATE_SETTLEMENT, state = LOAN_AUTHENTICATION)
    }

    /**
     * Cancel and paid-off each have a screen event and a chat event, all four under LOAN_STATE.
     */
    fun trackCreditCanceled() {
        AdobeTracker.trackState(flow = LOAN_STATE, state = LOAN_STATE_CANCEL)
    }

    fun trackChatCanceled() {
        AdobeTracker.trackState(flow = LOAN_STATE, state = LOAN_CANCEL_CHAT)
    }

    fun trackCreditPaidOff() {
        AdobeTracker.trackState(flow = LOAN_STATE, state = LOAN_STATE_PAID_OFF)
    }

    fun trackChatPaidOff() {
        AdobeTracker.trackState(flow = LOAN_STATE, state = LOAN_STATE_SETTLEMENT_CHAT)
    }

    /**
     * All methods from here down use the LOAN_WAY_OUT flow and vary only the state.
     */
    fun trackDocumentInAnalysis() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_ANALYSIS)
    }

    fun trackDocumentInAnalysisBack() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_ANALYSIS_BACK)
    }

    fun trackDocumentInAnalysisExit() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_ANALYSIS_badge)
    }

    fun trackWayOutStart() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_START)
    }

    fun trackWayOutStartContinue() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_START_SEND)
    }

    fun trackWayOutStartExit() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_START_badge)
    }

    fun trackUploadDocsLoad() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_UPLOAD_LOAD)
    }

    /**
     * Sends the same pair as trackWayOutStart; the two methods after it likewise copy their
     * counterparts.
     */
    fun trackWayOutStartRepeat() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_START)
    }

    fun trackWayOutStartContinueRepeat() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_START_SEND)
    }

    fun trackWayOutStartExitRepeat() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_START_badge)
    }

    /**
     * The analysis-error screen and its continue and exit actions are tracked as three separate
     * states.
     */
    fun trackWayOutAnalysisError() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_ANALYSIS_ERROR)
    }

    fun trackWayOutAnalysisErrorContinue() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_ANALYSIS_ERROR_SEND)
    }

    fun trackWayOutAnalysisErrorExit() {
        AdobeTracker.trackState(flow = LOAN_WAY_OUT, state = LOAN_WAY_OUT_ANALYSIS_ERROR_badge)
    }
}
