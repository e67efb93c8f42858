package br.com.daldadex.iti.mybusinessmanage.domain.extensions

import br.com.daldadex.iti.sdk.itiktxcore.extensions.hasHttpCode
import br.com.daldadex.iti.sdk.itiktxcore.model.BackendExceptionVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toBackendExceptionVO as backendAnswer

// What the backend answered for a failure of this feature's calls (the BackendException in its causes).

/** The backend's answer (code, message, status) for this failure; null when there is no failure. */
fun Throwable?.toBackendExceptionVO(): BackendExceptionVO? = this?.backendAnswer()

/** Same as [toBackendExceptionVO]. */
fun Throwable?.getBackendException(): BackendExceptionVO? = toBackendExceptionVO()

/** Whether the backend answered with HTTP status [code]; null when there is no failure. */
fun Throwable?.hasErrorCode(code: Int): Boolean? = this?.hasHttpCode(code)

/** Whether the backend answered with HTTP status [code]. */
fun Throwable?.hasHttpStatus(code: Int): Boolean = hasErrorCode(code) == true

/** Whether the backend answered with HTTP status [code]; null when there is no failure. */
fun Throwable?.hasStatusCode(code: Int): Boolean? = hasErrorCode(code)
