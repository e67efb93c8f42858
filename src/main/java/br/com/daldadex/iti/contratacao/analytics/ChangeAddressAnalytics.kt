/*
 * Names analytics events for the address change steps. stepState builds one page name from three
 * inputs: the step, how the screen was opened and the kind of offer. Each public method either
 * returns that State for a view or attaches a back, continue or edit Action to it.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.contratacao.data.dto.OfferBO
import br.com.daldadex.iti.contratacao.presentation.model.AddressStep
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The change-address steps. The page names the step, whether the screen was opened on its own
 * (fromActivity) and whether the offer is one more machine.
 */
object ChangeAddressAnalytics {

    /**
     * The name is rebuilt on each call from the arguments. For example, fromActivity false on an
     * offer whose isAdditionalPos() is false gives "AlterarEndereco" + step.name + "FluxoADQ", so
     * renaming an AddressStep constant renames its page.
     */
    private fun stepState(fromActivity: Boolean, session: OfferBO, step: AddressStep): State =
        AccreditationAnalytics.createState(
            "AlterarEndereco${step.name}${if (fromActivity) "Tela" else "Fluxo"}${if (session.isAdditionalPos()) "Adicional" else ""}ADQ"
        )

    fun trackStep(fromActivity: Boolean, session: OfferBO, step: AddressStep): State = stepState(fromActivity, session, step)

    /**
     * The action name is the same for every step, so only the attached state tells the steps
     * apart; the same holds for continue and edit.
     */
    fun trackBack(fromActivity: Boolean, session: OfferBO, step: AddressStep): Action =
        AccreditationAnalytics.createAction("VoltarAlterarEnderecoADQ", stepState(fromActivity, session, step))

    fun trackContinue(fromActivity: Boolean, session: OfferBO, step: AddressStep): Action =
        AccreditationAnalytics.createAction("ContinuarAlterarEnderecoADQ", stepState(fromActivity, session, step))

    fun trackEdit(fromActivity: Boolean, session: OfferBO, step: AddressStep): Action =
        AccreditationAnalytics.createAction("EditarAlterarEnderecoADQ", stepState(fromActivity, session, step))
}
