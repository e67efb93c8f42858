/*
 * Turns any Throwable into an ExceptionErrorModel. Unknown-host, timeout and connect failures
 * become "NETWORK_ERROR". An HttpException counts as one only when it has no response and such a
 * failure is its cause; otherwise its body is parsed. Any other error yields an empty model.
 */
package br.com.daldadex.iti.paymentcheckout.data.utils

import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ErrorHandler {
    fun toErrorModel(
        throwable: Throwable
    ) = when (throwable) {
        is HttpException -> {
            when {
                (throwable.response == null).and(throwable.cause?.isNetworkError() == true) ->
                    ExceptionErrorModel(errorCode = "NETWORK_ERROR")
                else -> throwable.parseHttpError()
            }
        }
        else ->
            when {
                throwable.isNetworkError() ->
                    ExceptionErrorModel(errorCode = "NETWORK_ERROR")
                else -> ExceptionErrorModel()
            }
    }

    /**
     * Returns false for a null receiver, so a missing cause is not treated as a network error.
     */
    private fun Throwable?.isNetworkError() =
        this is UnknownHostException ||
            this is SocketTimeoutException ||
            this is ConnectException
}
