package br.com.daldadex.iti.login

/**
 * Stored in ItiLoginSession by the initializer; receives a login action to run later, and sends the
 * user's request to be told when login is back, calling onSent once it went out.
 */
interface ItiLoginCallbacks {
    fun setLoginAction(loginAction: () -> Unit)
    fun sendNotice(onSent: () -> Unit)
}
