/*
 * Sorts thrown errors into backend business failures. Each check converts the Throwable with
 * toBackendExceptionVO and then compares its HTTP status and error code. The four fixed helpers
 * all require status 422 plus one literal code, so a matching code with any other status gives
 * false.
 */
package br.com.daldadex.iti.feature.utils

import br.com.daldadex.iti.sdk.itiktxcore.extensions.toBackendExceptionVO

fun Throwable.isCantContinueError(): Boolean {
    val errorOutput = toBackendExceptionVO(this)
    return errorOutput.errorHttpStatus == 422
        && errorOutput.errorCode == "CANT_CONTINUE"
}

fun Throwable.isTimeoutError(): Boolean {
    val errorOutput = toBackendExceptionVO(this)
    return errorOutput.errorHttpStatus == 422
        && errorOutput.errorCode == "TIMEOUT_ERROR"
}

fun Throwable.isSendWayoutError(): Boolean {
    val errorOutput = toBackendExceptionVO(this)
    return errorOutput.errorHttpStatus == 422
        && errorOutput.errorCode == "SEND_WAYOUT"
}

fun Throwable.isFraudDenialError(): Boolean {
    val errorOutput = toBackendExceptionVO(this)
    return errorOutput.errorHttpStatus == 422
        && errorOutput.errorCode == "FRAUD_DENIAL"
}

/**
 * Same 422 rule, but the expected code is the enum constant's name.
 */
fun Throwable.hasErrorCode(businessErrorCode: BusinessException.ErrorCode): Boolean {
   val errorOutput = toBackendExceptionVO(this)
   return (errorOutput.errorCode.equals(businessErrorCode.name)
        && errorOutput.errorHttpStatus == 422)
}
/**
 * The status is taken from the caller's HttpStatusCode instead of being fixed at 422.
 */
fun Throwable.hasErrorCodeAndStatus(innerHttpStatusCode: HttpStatusCode, businessErrorCode: BusinessException.ErrorCode): Boolean {
    val errorOutput = toBackendExceptionVO(this)
    return (errorOutput.errorCode.equals(businessErrorCode.name)
        && errorOutput.errorHttpStatus == innerHttpStatusCode.code)
}
