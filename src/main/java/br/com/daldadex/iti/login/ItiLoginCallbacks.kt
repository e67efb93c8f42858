package br.com.daldadex.iti.login

/**
 * Stored in ItiLoginSession by the initializer; receives a login action to run later.
 */
interface ItiLoginCallbacks {
    fun setLoginAction(loginAction: () -> Unit)
}
