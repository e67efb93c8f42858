package br.com.daldadex.iti.receivepix.domain.models

import br.com.daldadex.iti.receivepix.domain.errors.ReceivePixFailure
import br.com.daldadex.iti.receivepix.enums.StatusEnum

/** A view model's state: what is loading, what came back, or why it failed. */
data class Resource<out T>(
    val status: StatusEnum,
    val data: T? = null,
    val error: ReceivePixFailure? = null,
) {
    companion object {
        fun <T> idle(): Resource<T> = Resource(StatusEnum.IDLE)
        fun <T> loading(): Resource<T> = Resource(StatusEnum.LOADING)
        fun <T> success(data: T): Resource<T> = Resource(StatusEnum.SUCCESS, data = data)
        fun <T> error(error: ReceivePixFailure): Resource<T> = Resource(StatusEnum.ERROR, error = error)
    }
}
