/*
 * Two ways to turn a throwable into a SetupFailure: a direct network check, or delegation to
 * SetupManageError.getFailure.
 */
package br.com.daldadex.iti.setup.data.errors

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import java.net.UnknownHostException

fun Throwable.toSetupFailure(): SetupFailure {
    // A cause of type UnknownHostException also counts as no internet.
    return if (!this.isNetworkError && cause !is UnknownHostException)
        SetupFailure.BackendFailure(this)
    else SetupFailure.NoInternetConnection
}

fun Throwable.resolveFailure(): SetupFailure {
    return SetupManageError.getFailure(this)
}
