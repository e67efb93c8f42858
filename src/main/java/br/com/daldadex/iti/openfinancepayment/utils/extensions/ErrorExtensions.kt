package br.com.daldadex.iti.openfinancepayment.utils.extensions

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.BackendExceptionVO
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import com.google.gson.Gson
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** No network: the host can't be resolved or the call timed out. */
fun Throwable.isNetworkError(): Boolean = this is UnknownHostException || this is SocketTimeoutException

/** The server refused the connection. */
fun Throwable.isConnectionError(): Boolean = this is ConnectException

/** The call failed on its way (any other I/O failure that is not a server's answer). */
fun Throwable.isRequestError(): Boolean = this is IOException && this !is HttpException

/** The server answered with an error status. */
fun Throwable.isHttpException(): Boolean = this is HttpException

/**
 * The error body of a server's answer, read as BackendExceptionVO; null when there is none.
 */
fun Throwable.toBackendExceptionVO(): BackendExceptionVO? =
    (this as? HttpException)?.response?.body?.string()
        ?.takeIf { it.isNotEmpty() }
        ?.let { runCatching { Gson().fromJson(it, BackendExceptionVO::class.java) }.getOrNull() }
