/*
 * Maps any Throwable to a withdrawal error entry via fromThrowable.
 */
package com.daldadex.iti.features.digitalwithdrawal.extensions

fun Throwable.toWithdrawalErrorTypeCode(): DigitalWithdrawalErrorTypeCode {
    return DigitalWithdrawalErrorTypeCode.fromThrowable(this)
}
