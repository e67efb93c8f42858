package br.com.daldadex.iti.mybusinesschargeback.data.extensions

import br.com.daldadex.iti.mybusinesschargeback.domain.exceptions.MyBusinessCustomException

/** The failure behind a use case's wrapper, as an Exception. */
fun Throwable.unwrap(): Exception {
    val cause = (this as? MyBusinessCustomException)?.originalException ?: this
    return cause as? Exception ?: Exception(cause)
}

fun Throwable.errorMessageOf(): String = unwrap().message.orEmpty()
