/*
 * Reports analytics for three screens of a credit-card financing flow: explanation, option choice
 * and help. View methods call trackEvent with the category "CartaoCred" and the screen name. Click
 * methods call trackError with a screen constant and a pipe-delimited label. Callers invoke each
 * method when its view appears or its button is tapped, and the class keeps no state of its own.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

/**
 * The same analytics instance is also passed to the CreditCardTracker parent.
 */
class FinancingTracker(private val analytics: CreditCardAnalytics) :
    CreditCardTracker(analytics) {

    // Explicação do Financiamento
    fun trackFinancingExplanationView() {
        analytics.trackEvent("CartaoCred", "ExplicacaoFinanciamento")
    }

    /**
     * The label holds the fields NE, AC, MO, EL and ID separated by "|". Within a screen, only ID
     * differs between click methods.
     */
    fun trackQueroEntenderMelhorClick() {
        analytics.trackError(
            SCREEN_FINANCING_EXPLANATION,
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:BtnQueroEntenderMelhor"
        )
    }

    fun trackEscolherComoContinuarClick() {
        analytics.trackError(
            SCREEN_FINANCING_EXPLANATION,
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:BtnEscolherComoContinuar"
        )
    }

    fun trackEncargosFinanciamentoClick() {
        analytics.trackError(
            SCREEN_FINANCING_EXPLANATION,
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:BtnEncargosFinanciamento"
        )
    }

    /**
     * Both Voltar methods send BtnVoltar, so only the screen name passed first tells them apart.
     */
    fun trackExplicacaoVoltarClick() {
        analytics.trackError(
            SCREEN_FINANCING_EXPLANATION,
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:BtnVoltar"
        )
    }

    // Escolher Opções do Financiamento
    fun trackEscolherOpcoesView() {
        analytics.trackEvent("CartaoCred", "EscolherOpcoesFinanciamento")
    }

    fun trackContinuarPagandoClick() {
        analytics.trackError(
            SCREEN_CHOOSE_OPTIONS,
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:BtnContinuarPagando"
        )
    }

    fun trackMudarValorPagamentoClick() {
        analytics.trackError(
            SCREEN_CHOOSE_OPTIONS,
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:BtnMudarValorPagamento"
        )
    }

    fun trackSimularParcelamentoClick() {
        analytics.trackError(
            SCREEN_CHOOSE_OPTIONS,
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:BtnSimularParcelamentoFatura"
        )
    }

    fun trackEscolhaOpcaoParcelamentoClick() {
        analytics.trackError(
            SCREEN_CHOOSE_OPTIONS,
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:BtnEscolhaOpcaoParcelamento"
        )
    }

    fun trackEscolherOpcoesVoltarClick() {
        analytics.trackError(
            SCREEN_CHOOSE_OPTIONS,
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:BtnVoltar"
        )
    }

    // No Que Podemos Ajudar do Financiamento
    fun trackNoQuePodemosAjudarView() {
        analytics.trackEvent("CartaoCred", "NoQuePodemosAjudarFinanciamento")
    }

    /**
     * Each constant matches the name its screen's view event sends. The help screen has no
     * constant because it has no clicks.
     */
    companion object {
        const val SCREEN_FINANCING_EXPLANATION = "ExplicacaoFinanciamento"
        const val SCREEN_CHOOSE_OPTIONS = "EscolherOpcoesFinanciamento"
    }
}
