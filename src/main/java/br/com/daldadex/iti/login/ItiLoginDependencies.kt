/*
 * Bundles the analytics provider that the login code reads through ItiLoginSession.
 */
package br.com.daldadex.iti.login

import br.com.daldadex.iti.login.commons.providers.ItiLoginAnalyticsProvider

data class ItiLoginDependencies(
    internal val analytics: ItiLoginAnalyticsProvider
)
