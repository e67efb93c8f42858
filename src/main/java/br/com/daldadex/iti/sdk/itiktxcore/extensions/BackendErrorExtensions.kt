package br.com.daldadex.iti.sdk.itiktxcore.extensions

import br.com.daldadex.iti.sdk.itiktxcore.model.BackendExceptionVO
import br.com.daldadex.sdk.android.core.exception.BackendException
import br.com.daldadex.sdk.android.core.exception.SessionException
import br.com.daldadex.sdk.android.core.exception.TokenException
import com.google.gson.Gson

// What the bank's backend answered when a request failed: its error code, message, title and
// HTTP status, read from the BackendException the client throws; and the user's cancellations.

private const val HTTP_UNAUTHORIZED = 401
private const val HTTP_UNPROCESSABLE = 422
/** The error code of an answer that asks nothing of the user. */
const val NO_ACTION_ERROR_CODE = "NO_ACTION"

private fun Throwable?.causes(): Sequence<Throwable> =
    generateSequence(this) { it.cause.takeIf { cause -> cause !== it } }.take(10)

private fun Throwable?.backendException(): BackendException? =
    causes().filterIsInstance<BackendException>().firstOrNull()

/** The error the backend answered, or only the message for a failure that is not an answer. */
fun Throwable.toBackendExceptionVO(): BackendExceptionVO {
    val backend = backendException() ?: return BackendExceptionVO(errorCode = null, errorMessage = message)
    val status = backend.statusCode.takeIf { it != BackendException.NO_STATUS_CODE }
    val error = backend.error
    val fromJson = error?.json?.let { runCatching { Gson().fromJson(it, BackendExceptionVO::class.java) }.getOrNull() }
    return BackendExceptionVO(
        errorCode = fromJson?.errorCode ?: error?.codigo,
        errorMessage = fromJson?.errorMessage ?: error?.mensagem ?: backend.message,
        errorHttpStatus = fromJson?.errorHttpStatus ?: status,
        errorTitle = fromJson?.errorTitle
    )
}
@JvmName("toBackendExceptionVOOf")
fun toBackendExceptionVO(throwable: Throwable): BackendExceptionVO = throwable.toBackendExceptionVO()
fun Throwable.getApiError(): BackendExceptionVO = toBackendExceptionVO()
fun Throwable.asBackendException(): BackendExceptionVO = toBackendExceptionVO()

/** The code, message and HTTP status of a backend answer. */
data class ApiError(val code: String?, val message: String?, val status: Int?)

private fun Throwable.toApiErrorValue(): ApiError =
    toBackendExceptionVO().let { ApiError(it.errorCode, it.errorMessage, it.errorHttpStatus) }
fun Throwable.getAPIError(): ApiError = toApiErrorValue()
fun Throwable.toApiError(): ApiError = toApiErrorValue()
fun Throwable.toBackendException(): ApiError = toApiErrorValue()
fun Throwable.backendErrorCode(): ApiError = toApiErrorValue()
fun Throwable.toErrorResponse(): ApiError = toApiErrorValue()
fun Throwable.getErrorCode(): String? = toBackendExceptionVO().errorCode

/** An error told to the domain by its code alone. */
class DomainError(private val errorCode: String?) {
    /** The backend's code, or "" when there is none. */
    fun code(): String = errorCode.orEmpty()
}
fun Throwable.toDomainError(): DomainError = DomainError(getErrorCode())

fun Throwable.hasHttpCode(code: Int): Boolean = backendException()?.statusCode == code
@JvmName("hasStatusCodeOf")
fun hasStatusCode(error: Throwable, code: Int): Boolean = error.hasHttpCode(code)

fun Throwable.isNoActionError(): Boolean = getErrorCode().equals(NO_ACTION_ERROR_CODE, ignoreCase = true)
@get:JvmName("noActionError")
val Throwable.isNoActionError: Boolean get() = isNoActionError()
fun Throwable.isNoAction(): Boolean = isNoActionError()

/** The session ended: the client refused it, or the server answered 401. */
fun Throwable.isSessionExpired(): Boolean =
    causes().any { it is SessionException } || backendException()?.let {
        it.kind == BackendException.Kind.SESSION || it.statusCode == HTTP_UNAUTHORIZED
    } == true

/** The user closed the password (token) step of the transaction. */
fun Throwable.isPasswordCancellation(): Boolean =
    causes().any { it is TokenException && it.type == TokenException.Type.CANCELED }
fun Throwable.isCancelled(): Boolean = isPasswordCancellation()
val Throwable.isCancellation: Boolean get() = isPasswordCancellation()

/**
 * The kind of a failed transaction: no network, authentication cancelled by the user, refused by
 * a business rule (HTTP 422), or another answer of the backend. Other failures have no kind, and
 * the callbacks are not called for them.
 */
enum class EJ9ErrorType {
    NO_NETWORK,
    AUTH_CANCEL,
    BUSINESS_ERROR,
    BACKEND_ERROR;

    companion object {
        private fun of(error: Throwable): EJ9ErrorType? = when {
            error.isPasswordCancellation() -> AUTH_CANCEL
            error.isNetworkError() -> NO_NETWORK
            error.hasHttpCode(HTTP_UNPROCESSABLE) -> BUSINESS_ERROR
            error.backendException() != null -> BACKEND_ERROR
            else -> null
        }

        fun fromThrowable(error: Throwable, onType: (EJ9ErrorType) -> Unit) {
            of(error)?.let(onType)
        }
        fun getEJ9ErrorType(error: Throwable, onType: (EJ9ErrorType) -> Unit) = fromThrowable(error, onType)
        fun resolve(ex: Throwable, onEJ9: (EJ9ErrorType) -> Unit) = fromThrowable(ex, onEJ9)
    }
}
