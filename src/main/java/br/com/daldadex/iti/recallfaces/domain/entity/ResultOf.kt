/*
 * Success holds a value; Failure, typed Nothing, fits any ResultOf.
 */
package br.com.daldadex.iti.recallfaces.domain.entity

sealed class ResultOf<out T> {
    data class Success<T>(val value: T) : ResultOf<T>()
    data class Failure(val error: ErrorType) : ResultOf<Nothing>()
}
