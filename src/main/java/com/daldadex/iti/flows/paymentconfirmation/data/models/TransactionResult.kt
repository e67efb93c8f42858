/*
 * Wraps an operation's outcome as either a typed value or an Exception.
 */
package com.daldadex.iti.flows.paymentconfirmation.data.models

sealed class TransactionResult<out T> {
    data class Success<out T>(val data: T): TransactionResult<T>()
    data class Error(val error: Exception): TransactionResult<Nothing>()
}
