package br.com.daldadex.iti.sdk.itiktxcore.extensions

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

// Errors of the connection (no network, host not found, timeout), told apart from the answers of
// the server. The causes are looked at too, since clients wrap these errors.

private fun Throwable.isConnectionCause(): Boolean =
    this is UnknownHostException || this is ConnectException || this is SocketTimeoutException ||
        this is SocketException || this is SSLException || this is java.io.InterruptedIOException

fun Throwable?.isNetworkError(): Boolean =
    generateSequence(this) { it.cause.takeIf { cause -> cause !== it } }.take(10).any { it.isConnectionCause() }

@get:JvmName("networkError")
val Throwable?.isNetworkError: Boolean get() = isNetworkError()
fun Throwable?.isConnectionError(): Boolean = isNetworkError()
@get:JvmName("connectionError")
val Throwable?.isConnectionError: Boolean get() = isNetworkError()
val Throwable?.isOffline: Boolean get() = isNetworkError()
fun Throwable?.isInternetError(): Boolean = isNetworkError()
fun Throwable?.isInternetException(): Boolean = isNetworkError()
fun Throwable?.isNetworkException(): Boolean = isNetworkError()
fun Throwable?.isConnectionFailure(): Boolean = isNetworkError()
