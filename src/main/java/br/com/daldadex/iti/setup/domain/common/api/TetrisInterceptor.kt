/*
 * Runs a backend call as an RxJava Single. Any failure is written to the Android error log before
 * it reaches the subscriber.
 */
package br.com.daldadex.iti.setup.domain.common.api

import android.util.Log
import br.com.daldadex.iti.sdk.itiktxrx.singleCallable
import io.reactivex.Single

private fun logError(throwable: Throwable){
    Log.e("error-Log_app_iti", "Erro na Request: ${throwable.message}", throwable)
}

fun reportError(e: Throwable){
    logError(e)
}

fun <T> invokeRequest(onDone: (() -> Unit)? = null, backendCall: () -> T): Single<T> {

    val singleCallable = backendCall.singleCallable()

    return handleRequest(singleCallable, onDone)
}

private fun <T> handleRequest(
    singleCallable: Single<T>,
    onDone: (() -> Unit)?,
) : Single<T> {
    return singleCallable
        .doOnSubscribe { }
        .doOnDispose { }
        .doOnError { backendException ->
            reportError(backendException)
            // onDone runs only when the call fails. Successful or disposed requests never invoke
            // it, and a null onDone is skipped.
            onDone?.invoke()
        }
}
