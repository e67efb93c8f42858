/*
 * Pairs a status with optional data and an optional failure. The factory methods keep the three
 * consistent: error is set only for ERROR, loading and error may carry earlier data, and success
 * always passes its data.
 */
package br.com.daldadex.iti.salelink.domain.models

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.enums.StatusEnum

/** A view model's state: loading, what came back, or why it failed. */
data class Resource<out T>(
    val status: StatusEnum,
    val data: T? = null,
    val error: SaleLinkFailure? = null,
) {
    companion object {
        fun <T> loading(data: T?): Resource<T> = Resource(StatusEnum.LOADING, data)
        fun <T> success(data: T): Resource<T> = Resource(StatusEnum.SUCCESS, data)
        fun <T> error(error: SaleLinkFailure, data: T?): Resource<T> = Resource(StatusEnum.ERROR, data, error)
    }
}
