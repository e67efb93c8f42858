/*
 * The states the login screen reacts to, from loading and the environment list to the result of a
 * login.
 */
package br.com.daldadex.iti.sdk.simplelogin.ui

import br.com.daldadex.iti.sdk.simplelogin.data.MenuResponse
import br.com.daldadex.iti.sdk.simplelogin.data.source.EnvironmentOption

/** What the login screen shows. */
sealed class LoginState {
    data class Loading(val isLoading: Boolean) : LoginState()
    data class DisplayEnvOptions(val options: List<EnvironmentOption>) : LoginState()
    object EnvironmentChanged : LoginState()
    /**
     * Carries the menu the backend answered after a successful login.
     */
    data class LoginRequestSuccess(val menuResponse: MenuResponse) : LoginState()
    object LoginRequestFailure : LoginState()
}
