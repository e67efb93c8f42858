package com.daldadex.iti.features.singleinstallment.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Classe responsável por implementar métodos de rastreio Adobe da Feature parcela única.
 */
class SingleInstallmentAdobeTracker {

    /**
     * State names are joined with APP_SECTION through buildStateName. Click names are passed to
     * buildActionName.
     */
    companion object {
        private const val STATE_PROPOSAL = "PropostaCredito"
        private const val STATE_SURVEY = "ExplicacaoPesquisa"
        private const val APP_SECTION = "Credito"

        /** ============= Ações de Tela da proposta ============ **/
        const val PROPOSAL_BACK_BUTTON_CLICK = "Credito:VoltarHome"
        /**
         * Action names carry their own section prefix rather than being built from APP_SECTION, so
         * changing APP_SECTION does not change them.
         */
        const val PROPOSAL_CONTINUE_BUTTON_CLICK = "Credito:BotaoContinuar"

        /** ============= Ações de Tela da pesquisa ============ **/
        const val CONTINUE_BACK_BUTTON_CLICK = "Credito:VoltarPesquisa"
        /**
         * Despite the CONTINUE prefix, these two are only used by the survey screen methods below.
         */
        const val CONTINUE_BUTTON_CLICK = "Credito:BotaoPesquisa"
    }

    /** ============= Rastreio Tela de proposta ============ **/
    /**
     * Rastreia a abertura da tela de proposta
     */
    fun trackProposalScreen() = AdobeTracker.trackScreenView(
        APP_SECTION,
        STATE_PROPOSAL
    )

    /**
     * Rastreia o botão <- clicado na tela de proposta
     */
    fun trackProposalBackClick() {
        // Uses the same section and state as trackProposalScreen, so the click is attributed to
        // the proposal screen.
        val stateName = AdobeTracker.buildStateName(APP_SECTION, STATE_PROPOSAL)
        AdobeTracker.trackAction(
            stateName = stateName,
            eventName = AdobeTracker.buildActionName(PROPOSAL_BACK_BUTTON_CLICK)
        )
    }

    /**
     * Rastreia o botão continuar clicado na tela de proposta
     */
    fun trackProposalContinueClick() {
        val stateName = AdobeTracker.buildStateName(APP_SECTION, STATE_PROPOSAL)
        AdobeTracker.trackAction(
            stateName = stateName,
            eventName = AdobeTracker.buildActionName(PROPOSAL_CONTINUE_BUTTON_CLICK)
        )
    }

    /** ============= Rastreio Tela de pesquisa ============ **/
    /**
     * Rastreia a abertura da tela de pesquisa
     */
    fun trackSurveyScreen() = AdobeTracker.trackScreenView(
        APP_SECTION,
        STATE_SURVEY
    )

    /**
     * Rastreia o botão <- clicado na tela de pesquisa
     */
    fun trackSurveyBackClick() {
        // Uses the same section and state as trackSurveyScreen, so the click is attributed to the
        // survey screen.
        val stateName = AdobeTracker.buildStateName(APP_SECTION, STATE_SURVEY)
        AdobeTracker.trackAction(
            stateName = stateName,
            eventName = AdobeTracker.buildActionName(CONTINUE_BACK_BUTTON_CLICK)
        )
    }

    /**
     * Rastreia o botão de pesquisa clicado na tela de pesquisa
     */
    fun trackSurveySearchClick() {
        val stateName = AdobeTracker.buildStateName(APP_SECTION, STATE_SURVEY)
        AdobeTracker.trackAction(
            stateName = stateName,
            eventName = AdobeTracker.buildActionName(CONTINUE_BUTTON_CLICK)
        )
    }

}
