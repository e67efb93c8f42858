/*
 * Declares operations to add, remove and reset session key-value entries.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces

interface IAtribuicaoSessao {
    fun addSession(key: String, value: String)

    fun removeSession(key: String)

    fun resetSession()
}
