/*
 * Contract that gives access to the current IUsuarioSessao, through which user properties, the
 * user ID and default event parameters are set.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.interfaces

interface IAnalyticsSession {

    fun getUserSession(): IUsuarioSessao

}
