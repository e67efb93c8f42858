/*
 * Turns any Throwable into one of three SalaryPortabilityFailure cases, and anything that matches
 * neither check becomes BackendError.
 */
package br.com.daldadex.iti.portability.data.source.remote

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isConnectionFailure
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNoAction

internal fun Throwable.toSalaryPortabilityFailure(): SalaryPortabilityFailure = when {
    // This branch is tested first, so a throwable that also passes isNoAction still maps to
    // NoInternet.
    this.isConnectionFailure() || this.cause is java.net.UnknownHostException -> SalaryPortabilityFailure.NoInternet
    this.isNoAction() -> SalaryPortabilityFailure.NoAction
    else -> SalaryPortabilityFailure.BackendError
}
