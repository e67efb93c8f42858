package br.com.daldadex.iti.managecards.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Classe base que monta o state e as actions do analytics
 */
class ManageCardsBaseTracker(
    private val customerType: String,
    private var basePageName: String,
    private var logged: Boolean,
) {

    // Este método cria o State
    fun buildState(
        vararg pageName: String
    ): State {
        // The base page name always comes first, e.g. base "cards" with ("add", "confirm") gives
        // [cards, add, confirm].
        val name = listOf(basePageName, *pageName)
        // The logged flag is sent as LG or NL.
        val logged = if (this.logged) "LG" else "NL"
        return State(funnel = name, customerType = customerType, loggedType = logged)
    }

    /**
     * The action reuses the tracker's customerType, which its state also carries.
     */
    fun buildAction(valueKeyId: String, vararg pageName: String): Action {
        return createAction(
            tag = valueKeyId,
            state = buildState(*pageName)
        )
    }

    // Este metodo cria action
    private fun createAction(
        tag: String,
        state: State,
    ): Action {
        return Action(tag, customerType, state)
    }
}
