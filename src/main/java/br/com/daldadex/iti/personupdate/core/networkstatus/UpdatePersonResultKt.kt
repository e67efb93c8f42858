/*
 * Routes an UpdatePersonResult to a callback: Complete passes its value to onSuccess, and Error
 * passes its failure to onError. JvmName fixes the JVM class name Java callers see.
 */
@file:JvmName("UpdatePersonResultKt")

package br.com.daldadex.iti.personupdate.core.networkstatus

inline fun <T> UpdatePersonResult<T>.handleResult(
    onSuccess: (value: T) -> Unit,
    onError: (failure: Failure) -> Unit
) {
    when (this) {
        is UpdatePersonResult.Complete -> {
            onSuccess(value)
        }

        is UpdatePersonResult.Error -> {
            onError(failure)
        }
    }
}

/**
 * Same routing, but onSuccess may suspend, so callers must already be in a coroutine; onError
 * stays a plain lambda.
 */
suspend inline fun <T> UpdatePersonResult<T>.handleResultSuspend(
    onSuccess: suspend (value: T) -> Unit,
    onError: (failure: Failure) -> Unit
) {
    when (this) {
        is UpdatePersonResult.Complete -> {
            onSuccess(value)
        }

        is UpdatePersonResult.Error -> {
            onError(failure)
        }
    }
}
