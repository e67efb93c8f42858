package br.com.daldadex.iti.setup.domain.common.model

import br.com.daldadex.iti.setup.data.errors.SetupFailure
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum

/**
 * One request's state for a screen: its status, the data of a success and the failure of an error.
 */
data class Resource<out T>(
    val status: StatusEnum,
    val data: T?,
    val failure: SetupFailure?
) {
    companion object {
        fun <T> idle(): Resource<T> = Resource(StatusEnum.IDLE, null, null)
        fun <T> initial(): Resource<T> = idle()
        fun <T> loading(): Resource<T> = Resource(StatusEnum.LOADING, null, null)
        fun <T> success(data: T): Resource<T> = Resource(StatusEnum.SUCCESS, data, null)
        fun <T> error(failure: SetupFailure): Resource<T> = Resource(StatusEnum.ERROR, null, failure)
        fun <T> failure(failure: SetupFailure, data: T?): Resource<T> = Resource(StatusEnum.ERROR, data, failure)
    }
}
