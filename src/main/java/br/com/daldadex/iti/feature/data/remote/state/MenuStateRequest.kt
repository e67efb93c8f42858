package br.com.daldadex.iti.feature.data.remote.state

/** The outcome of one menu request (see MakeRequest). */
sealed class MenuStateRequest<out T> {
    data class Success<T>(val data: T) : MenuStateRequest<T>()
    object NotModified : MenuStateRequest<Nothing>()
    object Error : MenuStateRequest<Nothing>()
}
