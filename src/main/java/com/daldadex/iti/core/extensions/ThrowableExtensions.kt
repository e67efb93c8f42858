package com.daldadex.iti.core.extensions

import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.core.model.BackendExceptionVO
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

/*
 * What a failed request tells: whether it never reached the server, timed out, or the server
 * answered with an error (and what the error body says).
 */

/** The HTTP status of the server's answer, or null when there was none. */
private val Throwable.httpCode: Int? get() = (this as? HttpException)?.code()

/** The request never got an answer: no connection, the host is unknown, the socket failed. */
fun Throwable.isNetworkError(): Boolean =
    this is UnknownHostException || this is ConnectException || this is SocketException ||
        this is SocketTimeoutException || (this is IOException && this !is HttpException) ||
        (cause?.let { it !== this && it.isNetworkError() } == true)

val Throwable.isNetworkError: Boolean
    @JvmName("networkError") get() = isNetworkError()

fun Throwable.isConnectionError(): Boolean = isNetworkError()
fun Throwable.isNoConnection(): Boolean = this is UnknownHostException || this is ConnectException || cause is UnknownHostException

/** Failures better shown as "nothing to show yet": the request did not reach the server. */
fun Throwable.isFailureState(): Boolean = isNetworkError()

fun Throwable.isTimeOutError(): Boolean = this is SocketTimeoutException || this is TimeoutException

/** The same request may succeed if tried again. */
fun Throwable.isRetryable(): Boolean = isNetworkError() || isTimeOutError() || isServerError()

fun Throwable.isHttpError(): Boolean = this is HttpException

fun Throwable.hasStatusCode(code: Int): Boolean = httpCode == code
fun Throwable.hasErrorStatus(code: Int): Boolean = hasStatusCode(code)

/** The server failed (5xx). */
fun Throwable.isServerError(): Boolean = httpCode?.let { it >= 500 } == true

val Throwable.isServerError: Boolean
    @JvmName("serverError") get() = isServerError()

fun Throwable.isNotFound(): Boolean = hasStatusCode(404)

/** The server refused the request for a rule of the business (4xx other than not found). */
fun Throwable.isBusinessError(): Boolean = httpCode?.let { it in 400..499 && it != 404 } == true

/** The server has nothing for the request (404, or no content). */
fun Throwable.isEmptyError(): Boolean = isNotFound() || hasStatusCode(204) || this is NoSuchElementException

/** Anything but a refusal of the server: the screen shows the generic error. */
fun Throwable.isGenericError(): Boolean = !isBusinessError()

/** Neither a connection problem nor an answer of the server. */
val Throwable.isUnknownError: Boolean get() = !isNetworkError() && !isHttpError()

/** The user (or the flow) cancelled: the authentication was dismissed, the job cancelled. */
fun Throwable.isCancellation(): Boolean = this is CancellationException || javaClass.simpleName.contains("Cancel")

val Throwable.isCancelled: Boolean get() = isCancellation()

fun Throwable.isAuthenticationCanceled(): Boolean = isCancellation()

/** Whether the failure deserves the full error screen rather than a message on the screen. */
fun Throwable.shouldShowErrorScreen(): Boolean = isNetworkError() || isServerError() || isUnknownError

// ---------------------------------------------------------------- the error body

/**
 * The error the server described in its body (code, message, title); a failure without an answer
 * gives one with the throwable's message only.
 */
fun Throwable.toBackendExceptionVO(): BackendExceptionVO {
    // Peeked, not consumed: the body can be read again by the next call.
    val body = (this as? HttpException)?.response()?.errorBody()?.source()?.peek()?.readUtf8()
    val parsed = try {
        body?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, BackendExceptionVO::class.java) }
    } catch (e: JsonSyntaxException) {
        null
    }
    // A middleware call's error carries its code and message in the body the middleware sent.
    val middlewareError = (this as? BackendException)?.error
        ?.let { BackendExceptionVO(errorCode = it.codigo, errorMessage = it.mensagem) }
    return parsed ?: middlewareError ?: BackendExceptionVO(errorCode = httpCode?.toString(), errorMessage = message)
}

fun Throwable.toBackendException(): BackendExceptionVO = toBackendExceptionVO()
fun Throwable.asBackendModel(): BackendExceptionVO = toBackendExceptionVO()
fun Throwable.toApiError(): BackendExceptionVO = toBackendExceptionVO()
fun Throwable.toErrorBody(): BackendExceptionVO = toBackendExceptionVO()
fun Throwable.toErrorCode(): BackendExceptionVO = toBackendExceptionVO()
fun Throwable.toErrorDetails(): BackendExceptionVO = toBackendExceptionVO()
fun Throwable.toErrorInfo(): BackendExceptionVO = toBackendExceptionVO()
fun Throwable.errorDetails(): BackendExceptionVO = toBackendExceptionVO()

/** The error code of the body (also read as code, code() and getCode()). */
val BackendExceptionVO.code: String? get() = errorCode

fun BackendExceptionVO.errorCode(): String? = errorCode

@JvmName("codeOf")
fun BackendExceptionVO.getCode(): String? = errorCode

val BackendExceptionVO.message: String? get() = errorMessage
