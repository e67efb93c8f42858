/*
 * Returns a Retrofit response's body, throwing HttpException for non-2xx statuses.
 */
package br.com.daldadex.iti.multiplecard.data.utils

import retrofit2.HttpException
import retrofit2.Response

fun <T : Any> Response<T>.bodyOrThrow(): T {
    if (!isSuccessful) throw HttpException(this)
    return body()!!
}
