package br.com.daldadex.iti.contacts.tracker

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The attendance contact screen's page state and clicks, built on each read so that they carry the
 * session id of the moment.
 */
internal object ContactsTracker {

    private const val CONTACT_NAME = "Atendimento"
    private const val PAGE_NAME = "Contatos"

    val SCREEN_VIEW: State get() = ContactsAnalytics.createState(CONTACT_NAME, PAGE_NAME)
    val CLICK_CAPITAL_CALL: Action get() = click("LigarCapitais")
    val CLICK_OTHER_LOCALE_CALL: Action get() = click("LigarDemaisLocalidades")
    val CLICK_SAC_CALL: Action get() = click("LigarSac")
    val CLICK_PCD_CALL: Action get() = click("LigarDeficientesAuditivos")
    val CLICK_OMBUDSMAN_CALL: Action get() = click("LigarOuvidoria")
    val CLICK_BACK: Action get() = click("Voltar")

    private fun click(actionName: String) = ContactsAnalytics.createAction(actionName, CONTACT_NAME, PAGE_NAME)
}
