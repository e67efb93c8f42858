package com.daldadex.iti.core

/**
 * The state of a request as a screen observes it: loading, the data, or how it failed.
 * The classes are plain (not data classes): observers tell them apart by type.
 */
sealed class StateResponse<T>

class StateLoading<T> : StateResponse<T>()

class StateSuccess<T>(val data: T) : StateResponse<T>()

class StateError<T>(val error: Throwable) : StateResponse<T>()

/** The request could not reach the server; carries no throwable, only the kind of failure. */
class StateNetworkError<T> : StateResponse<T>()

/** The user (or the flow) cancelled the request. */
class StateCancelled<T>(val error: Throwable) : StateResponse<T>()

/** The feature is switched off; carries no payload. */
class StateDisabled<T> : StateResponse<T>()

/** The data of a success, or null for any other state. */
fun <T> StateResponse<T>.dataOrNull(): T? = (this as? StateSuccess<T>)?.data

fun <T> StateResponse<T>.getData(): T? = dataOrNull()

/** The data of a success; any other state throws, so call it only once the state is known. */
fun <T> StateResponse<T>.successData(): T = (this as StateSuccess<T>).data
