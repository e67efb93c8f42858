package br.com.daldadex.feature.cards.limitbooster.analytics

interface LimitBoosterAnalytics {

    /**
     * Para chamar o send page envie os 5 parâmetros,
     * no caso dos subsection são opcionais deixe em branco se não tiver
     * */

    fun sendPage(
        section: String,
        pageName: String,
        subsection1: String? = null,
        subsection2: String? = null,
        subsection3: String? = null
    )

    fun sendAction(actionName: String, section: String? = null, pageName: String? = null)
}
