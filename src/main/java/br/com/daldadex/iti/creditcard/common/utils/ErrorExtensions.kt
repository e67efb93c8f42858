package br.com.daldadex.iti.creditcard.common.utils

import br.com.daldadex.sdk.android.core.exception.BackendException

/*
 * The backend's error codes for the credit contracting: the names of these codes are not in the
 * tree; they are read from the screens that handle them (wayout = identity check, address, denied).
 */
private const val WAYOUT_ERROR_CODE = "ERROR_WAYOUT"
private const val ADDRESS_ERROR_CODE = "ERROR_ADDRESS"
private const val DENIED_ERROR_CODE = "ERROR_DENIED"

private fun Throwable.backendErrorCode(): String? = (this as? BackendException)?.error?.codigo

val Throwable.isWayoutError: Boolean get() = backendErrorCode() == WAYOUT_ERROR_CODE

val Throwable.isAddressError: Boolean get() = backendErrorCode() == ADDRESS_ERROR_CODE

val Throwable.isDeniedError: Boolean get() = backendErrorCode() == DENIED_ERROR_CODE
