/*
 * Maps any Throwable to a MyGoalsFailure. The when checks run in order, so a connection error, or
 * an UnknownHostException as the direct cause, yields NoInternetConnection before the no-action
 * check is tried. Everything else becomes BackendMyGoalsFailure.
 */
package br.com.daldadex.iti.mygoals.data.source.remote

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isConnectionError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNoActionError
import java.net.UnknownHostException

fun Throwable.toFailure(): MyGoalsFailure {
    return when {
        this.isConnectionError || this.cause is UnknownHostException -> MyGoalsFailure.NoInternetConnection
        this.isNoActionError -> MyGoalsFailure.NoActionMyGoalsFailure
        else -> MyGoalsFailure.BackendMyGoalsFailure
    }
}
