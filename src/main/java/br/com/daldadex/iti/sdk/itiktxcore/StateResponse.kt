package br.com.daldadex.iti.sdk.itiktxcore

sealed class StateResponse<T>

/**
 * Returns null for non-success states or when the data is not of type T.
 */
inline fun <reified T> StateResponse<*>.getSuccessData(): T? = (this as? StateSuccess<*>)?.data as? T

/** The data of a success state; null for any other state. */
val <T> StateResponse<T>.successData: T?
    @JvmName("successDataOrNull")
    get() = (this as? StateSuccess<T>)?.data
