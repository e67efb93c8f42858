/*
 * Names analytics events for the start and the approved proposal of an accreditation. It has four
 * page views: one per way the session began, plus the further-machine page. It also has seven taps
 * on the approved proposal page. The tap names carry the flow (Link, Digital, Telefone or Fixo),
 * so events from different flows stay apart while all share one state.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The new accreditation's proposal screens, by where the session started (digital, phone, fixed line). */
object NewAccreditationAnalytics {

    private fun proposalState() = AccreditationAnalytics.createState("NovoCredenciamentoADQ")

    /**
     * Every action in this object attaches to this page, and no public method here returns it as a
     * State for a view.
     */
    private fun approvedState() = AccreditationAnalytics.createState("PropostaAprovadaADQ")

    fun newAccreditationDigital(): State = AccreditationAnalytics.createState("NovoCredenciamentoDigitalADQ")

    fun newAccreditationPhone(): State = AccreditationAnalytics.createState("NovoCredenciamentoTelefoneADQ")

    fun newAccreditationFixed(): State = AccreditationAnalytics.createState("NovoCredenciamentoFixoADQ")

    /**
     * A page view of its own, apart from the three entry pages above.
     */
    fun additionalPos(): State = AccreditationAnalytics.createState("MaquinaAdicionalADQ")

    fun approvedLinkBack(): Action = AccreditationAnalytics.createAction("VoltarPropostaAprovadaLinkADQ", approvedState())

    fun linkContinueDigital(): Action = AccreditationAnalytics.createAction("ContinuarLinkDigitalADQ", approvedState())

    fun linkButtonPhone(): Action = AccreditationAnalytics.createAction("BotaoLinkTelefoneADQ", approvedState())

    fun linkBusinessHomeDigital(): Action = AccreditationAnalytics.createAction("SeuNegocioLinkDigitalADQ", approvedState())

    fun statusCardFixedClick(): Action = AccreditationAnalytics.createAction("CardStatusFixoADQ", approvedState())

    fun createLinkFixedClick(): Action = AccreditationAnalytics.createAction("CriarLinkFixoADQ", approvedState())

    fun businessHomeFixedClick(): Action = AccreditationAnalytics.createAction("SeuNegocioFixoADQ", approvedState())

}
