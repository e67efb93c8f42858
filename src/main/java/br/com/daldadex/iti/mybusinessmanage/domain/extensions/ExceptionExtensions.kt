package br.com.daldadex.iti.mybusinessmanage.domain.extensions

import br.com.daldadex.iti.sdk.itiktxcore.extensions.hasHttpCode
import br.com.daldadex.iti.sdk.itiktxcore.model.BackendExceptionVO
import com.google.gson.Gson
import retrofit2.HttpException
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toBackendExceptionVO as backendAnswer

// What the backend answered for a failure of this feature's calls: the refused Retrofit answer
// (HttpException) or the BackendException in its causes.

private fun Throwable.httpException(): HttpException? =
    generateSequence(this) { it.cause.takeIf { cause -> cause !== it } }.take(10).filterIsInstance<HttpException>().firstOrNull()

/** The backend's answer (code, message, status) for this failure; null when there is no failure. */
fun Throwable?.toBackendExceptionVO(): BackendExceptionVO? = this?.let { failure ->
    val http = failure.httpException() ?: return@let failure.backendAnswer()
    val body = runCatching { http.response()?.errorBody()?.string() }.getOrNull()
    val answer = body?.let { runCatching { Gson().fromJson(it, BackendExceptionVO::class.java) }.getOrNull() }
    BackendExceptionVO(
        errorCode = answer?.errorCode,
        errorMessage = answer?.errorMessage ?: http.message(),
        errorHttpStatus = answer?.errorHttpStatus ?: http.code(),
        errorTitle = answer?.errorTitle
    )
}

/** Same as [toBackendExceptionVO]. */
fun Throwable?.getBackendException(): BackendExceptionVO? = toBackendExceptionVO()

/** Whether the backend answered with HTTP status [code]; null when there is no failure. */
fun Throwable?.hasErrorCode(code: Int): Boolean? = this?.let { it.hasHttpCode(code) || it.httpException()?.code() == code }

/** Whether the backend answered with HTTP status [code]. */
fun Throwable?.hasHttpStatus(code: Int): Boolean = hasErrorCode(code) == true

/** Whether the backend answered with HTTP status [code]; null when there is no failure. */
fun Throwable?.hasStatusCode(code: Int): Boolean? = hasErrorCode(code)
