package br.com.daldadex.iti.salepix.domain.models

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure

/** A view model's state: what is loading, what came back, or why it failed. */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val error: SalePixFailure?
) {
    enum class Status { LOADING, SUCCESS, ERROR }

    companion object {
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(error: SalePixFailure, data: T?): Resource<T> = Resource(Status.ERROR, data, error)
    }
}
