package br.com.daldadex.iti.mybusinessmanage

/**
 * Fornece token de sessão.
 * Quando omitido na inicialização, o SDK usa retorno vazio ("").
 */
interface MyBusinessManageSessionProvider {
    fun getSessionToken(): String
}
