/*
 * Wraps an Exception's failure in Either.Left. A connection error or an UnknownHostException cause
 * gives NoInternetConnection, and anything else gives BackendMyGoalsFailure. Unlike toFailure,
 * this mapping has no no-action case.
 */
package br.com.daldadex.iti.mygoals.data.source.remote

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isConnectionError
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import java.net.UnknownHostException

fun Exception.toLeftFailure() : Either.Left<MyGoalsFailure> =
    when {
            this.isConnectionError || this.cause is UnknownHostException -> Either.Left(MyGoalsFailure.NoInternetConnection)

            else -> Either.Left(MyGoalsFailure.BackendMyGoalsFailure)
        }
