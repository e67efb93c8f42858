package br.com.daldadex.sdk.android.authcore

interface RedirectItokenFlowCard {

    // Retorna do fluxo de card para o fluxo do itoken

    fun redirect()

}
