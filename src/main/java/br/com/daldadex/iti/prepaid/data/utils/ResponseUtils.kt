package br.com.daldadex.iti.prepaid.data.utils

import retrofit2.HttpException
import retrofit2.Response

/**
 * Extension function to get the body of a http call.
 * Throws a [HttpException] if the call was not successful.
 */
fun <T : Any> Response<T>.getBodyOrThrow(): T =
    if (this.isSuccessful) {
        // A successful response with an empty body makes this throw NullPointerException, not
        // HttpException.
        this.body()!!
    } else {
        throw HttpException(this)
    }
