/*
 * Process-wide holder; reading any field before ItiLoginInitializer sets it throws an exception.
 */
package br.com.daldadex.iti.login

object ItiLoginSession {
    lateinit var dependencies: ItiLoginDependencies
    lateinit var toggles: ItiLoginToggles
    lateinit var callbacks: ItiLoginCallbacks
}
