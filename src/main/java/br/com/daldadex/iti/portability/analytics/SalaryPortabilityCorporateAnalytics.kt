/*
 * The five actions here each wrap a new "PortabilidadeRazaoSocial" state built by screenViewed().
 * They differ only in their action names, and each call reads the session's profile name again
 * through Koin.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The RazaoSocial step's state and the actions built on it.
 */
object SalaryPortabilityCorporateAnalytics : SalaryPortabilityKoinComponent {
    /**
     * Sent alone for the screen view, and also nested in every action below.
     */
    fun screenViewed(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeRazaoSocial")
    }

    /**
     * Reported as "OndeEncontrarRazaoSocial".
     */
    fun sheetOpened(): Action {
        return SalaryPortabilityAnalytics.createAction("OndeEncontrarRazaoSocial", screenViewed())
    }

    fun continueClicked(): Action {
        return SalaryPortabilityAnalytics.createAction("ContinuarRazaoSocial", screenViewed())
    }

    /**
     * Despite its name, this reports focus on the company-name field: the action is
     * "CampoRazaoSocial" on the RazaoSocial state, not anything CNPJ-related.
     */
    fun cnpjFocused(): Action {
        return SalaryPortabilityAnalytics.createAction("CampoRazaoSocial", screenViewed())
    }

    fun backClicked(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarRazaoSocial", screenViewed())
    }

    /**
     * Reported as "FaqRazaoSocial".
     */
    fun faqClicked(): Action {
        return SalaryPortabilityAnalytics.createAction("FaqRazaoSocial", screenViewed())
    }
}
