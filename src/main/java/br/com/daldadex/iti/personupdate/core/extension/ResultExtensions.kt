package br.com.daldadex.iti.personupdate.core.extension

import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError

/** A failed call as a result: no connection, or what the backend answered. */
fun <T> Throwable.toErrorResult(): UpdatePersonResult<T> =
    UpdatePersonResult.Error(if (isNetworkError()) Failure.NoInternetConnection else Failure.BackendFailure(this))

fun <T> Throwable.toUpdatePersonResult(): UpdatePersonResult<T> = toErrorResult()
