/*
 * Holds the login availability flag that the initializer stores in ItiLoginSession.
 */
package br.com.daldadex.iti.login

data class ItiLoginToggles(val isLoginAvailable: Boolean)
