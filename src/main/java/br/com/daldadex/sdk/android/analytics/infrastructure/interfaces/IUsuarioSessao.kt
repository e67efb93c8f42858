package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

import android.os.Bundle

interface IUsuarioSessao {

    /**
     * Seta chave valor la User Session
     *
     * @param key Identificador da variável
     * @param value valor da variável gravada em string.
     */
    fun setUserProperty(key: String, value: String)

    /**
     * Remove chave valor la User Session
     *
     * @param chave Identificador da variável
     */
    fun removeUserProperty(chave: String)

    /**
     * Seta valor de User ID
     *
     * @param userId valor da variável gravada em string.
     */
    fun setUserId(userId: String)

    /**
     * Define os parâmetros padrões dos eventos.
     * @param bundle contendo o estado padrão a ser configurado.
     */
    fun setDefaultEventParameters(bundle: Bundle)

    /**
     * Retorna os parâmetros padrões dos eventos.
     */
    fun getDefaultEventParameters(): Bundle

}
