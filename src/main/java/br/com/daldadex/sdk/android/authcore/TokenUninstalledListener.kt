package br.com.daldadex.sdk.android.authcore

/**
 * Inferface para escuta de evento de token desinstalado e mensagem de sucesso.
 */
interface TokenUninstalledListener {

    /**
     * Retorna mensagens de sucesso do token desinstalado.
     */
    fun uninstalledWithSuccess()

}
