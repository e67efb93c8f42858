/*
 * Sends Adobe tracking for the institution picker in the Pix section. The screen, empty and error
 * states are reported as the page itself, the last two with a suffix. Button, input and
 * account-type events are actions labelled against the state name built from section and page.
 * reset and onLeave do nothing.
 */
package com.daldadex.iti.features.tedtef.tracker

import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.features.tedtef.model.TypePixAccount

/** The pages and clicks of the institution picker when it picks a Pix institution (the "toggle_pix" flow). */
class TransferPickInstitutionPixInstitutionTracking : TransferPickInstitutionAdobeTracking {
    override fun trackScreen() {
        AdobeTracker.trackState(SECTION, PAGE)
    }

    override fun trackEmptyState() {
        AdobeTracker.trackState(SECTION, "$PAGE:Vazio")
    }

    override fun trackFilterInput() {
        AdobeTracker.trackAction(AdobeTracker.buildStateName(SECTION, PAGE), "Input|Header|EditText|FiltrarInstituicao")
    }

    override fun trackError() {
        AdobeTracker.trackState(SECTION, "$PAGE:Erro")
    }

    /**
     * Uses its own page name instead of PAGE, so it is not reported as a state of the picker page.
     */
    override fun trackOutOfHoursError() {
        AdobeTracker.trackState(SECTION, "ErroForaDoHorarioFinalAno")
    }

    override fun trackButtonClick() {
        AdobeTracker.trackAction(AdobeTracker.buildStateName(SECTION, PAGE), "Click|Corpo|Botao|ToolCorretora")
    }

    /**
     * The action label is whatever tagTracker the chosen account type carries.
     */
    override fun trackAccountType(typePixAccount: TypePixAccount) {
        AdobeTracker.trackAction(AdobeTracker.buildStateName(SECTION, PAGE), typePixAccount.tagTracker)
    }

    override fun reset() {
        // no-op
    }

    override fun onLeave() {
        // no-op
    }

    private companion object {
        const val SECTION = "Pix"
        const val PAGE = "CadastroInstituicao"
    }
}
