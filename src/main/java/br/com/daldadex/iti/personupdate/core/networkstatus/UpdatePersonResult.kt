package br.com.daldadex.iti.personupdate.core.networkstatus

/** The outcome of a person-update call: its value, or the failure the screens tell apart. */
sealed class UpdatePersonResult<out T> {
    data class Complete<out T>(val value: T) : UpdatePersonResult<T>()
    data class Error(val failure: Failure) : UpdatePersonResult<Nothing>()
}
