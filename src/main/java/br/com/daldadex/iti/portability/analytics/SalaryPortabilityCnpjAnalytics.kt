/*
 * The five actions here each wrap a new "PortabilidadeCnpj" state that screenViewed() builds. Each
 * one is told apart only by its action name, and every call resolves the session's profile name
 * once more through Koin.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The Cnpj step's state and the actions built on it.
 */
object SalaryPortabilityCnpjAnalytics : SalaryPortabilityKoinComponent {
    /**
     * Used alone for the screen view, and also used inside every action below.
     */
    fun screenViewed(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeCnpj")
    }

    /**
     * Its action name is "OndeEncontrarCnpj", even though the function is named after a document
     * sheet.
     */
    fun documentSheetOpened(): Action {
        return SalaryPortabilityAnalytics.createAction("OndeEncontrarCnpj", screenViewed())
    }

    fun continueClicked(): Action {
        return SalaryPortabilityAnalytics.createAction("ContinuarCnpj", screenViewed())
    }

    /**
     * Reports focus on the CNPJ input under the action name "CampoCnpj".
     */
    fun fieldFocused(): Action {
        return SalaryPortabilityAnalytics.createAction("CampoCnpj", screenViewed())
    }

    fun backClicked(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarCnpj", screenViewed())
    }

    /**
     * Reported as "FaqCnpj", inside the same step state.
     */
    fun faqClicked(): Action {
        return SalaryPortabilityAnalytics.createAction("FaqCnpj", screenViewed())
    }
}
