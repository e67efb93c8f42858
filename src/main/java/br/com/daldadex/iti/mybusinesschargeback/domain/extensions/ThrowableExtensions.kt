package br.com.daldadex.iti.mybusinesschargeback.domain.extensions

import br.com.daldadex.iti.mybusinesschargeback.domain.exceptions.MyBusinessCustomException
import retrofit2.HttpException

/** The HTTP status of the answer behind this failure, or null when it had no answer. */
fun Throwable.statusCode(): Int? {
    val cause = (this as? MyBusinessCustomException)?.originalException ?: this
    return (cause as? HttpException)?.code()
}

fun Throwable.hasStatusCode(code: Int): Boolean? = statusCode()?.let { it == code }
