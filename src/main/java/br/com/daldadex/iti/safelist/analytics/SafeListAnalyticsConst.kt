/*
 * Holds the string names used by the safe-list analytics, all internal to the module.
 * ACTION_CATEGORY is the first element of every state path built by SafeListBaseAnalytics, and the
 * rest serve as page names for states or as action identifiers.
 */
package br.com.daldadex.iti.safelist.analytics

object SafeListAnalyticsConst {
    /**
     * Prefixed to every page name, so each state path has the form [category, page].
     */
    internal const val ACTION_CATEGORY = "Limites"

    /**
     * Has the same value as ACTION_ADD_CONTACT, so the add screen's page name and the home
     * screen's add action report identical strings.
     */
    internal const val ACTION_CHANGE_TYPE_ADD = "AdicionarContato"
    internal const val ACTION_BACK = "VoltarListaSegura"
    internal const val ACTION_FAQ = "FAQLimitesConta"
    internal const val ACTION_ADD_CONTINUE = "ContinuarAdicionarContato"

    /**
     * ACTION_ADD_WITH_KEY_SCREEN and ACTION_ADD_WITHOUT_KEY_CONTINUE are used as page names by the
     * confirm-contact analytics, which picks between them by whether a key is present.
     */
    internal const val ACTION_ADD_WITH_KEY_SCREEN = "AdicionarContatoChavePix"
    internal const val ACTION_CONFIRM_ADD = "ConfirmarAdicionarContato"
    internal const val ACTION_CONFIRM_ADD_WITHOUT_KEY = "ConfirmarAdicionarContatoSemChavePIX"
    internal const val ACTION_ADD_WITHOUT_KEY_SCREEN = "AdicionarContatoSemChavePix"
    internal const val ACTION_ADD_WITHOUT_KEY_BACK = "VoltarAdicionarContato"
    internal const val ACTION_ADD_WITHOUT_KEY_CONTINUE = "ConfirmarContatoSemChavePix"

    internal const val ACTION_EDIT_WITHOUT_KEY = "EditarContatoSemChavePix"

    internal const val ACTION_HOME_SCREEN = "ListaSegura"
    internal const val ACTION_HOME_BACK = "VoltarLimitesListaSegura"
    internal const val ACTION_ADD_CONTACT = "AdicionarContato"
    internal const val ACTION_DELETE_CONTACT = "ExcluirContato"

    internal const val ACTION_EXCLUDE_SCREEN = "ExcluirContatoListaSegura"
    internal const val ACTION_REQUEST_DELETE = "ConfirmarExclusaoContato"

    internal const val ACTION_REQUEST_SUCCESS_ADD = "SucessoAdicionarContatoListaSegura"
    internal const val ACTION_REQUEST_SUCCESS_DELETE = "SucessoRemocaoContatoListSegura"

    internal const val ACTION_REQUEST_ADDING = "SolicitacaoAdicionarContatoListaSegura"
    internal const val ACTION_REQUEST_DELETING = "SolicitacaoSucessoRemocaoContatoListSegura"
}
