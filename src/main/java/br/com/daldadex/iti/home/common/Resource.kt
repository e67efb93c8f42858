package br.com.daldadex.iti.home.common

/**
 * A loading result: [data] is set on success, [exception] on error.
 */
sealed class Resource<T>(val data: T? = null, val exception: Throwable? = null) {
    class Loading<T> : Resource<T>()
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(exception: Throwable) : Resource<T>(exception = exception)
}
