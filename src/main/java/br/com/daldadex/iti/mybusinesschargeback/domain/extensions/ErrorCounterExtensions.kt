package br.com.daldadex.iti.mybusinesschargeback.domain.extensions

import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.domain.exceptions.MyBusinessCustomException

/** Counts [throwable] and hands it on wrapped with the count (a failure already wrapped keeps its cause). */
fun ErrorCounterBO.countError(throwable: Throwable): Throwable {
    count++
    val cause = (throwable as? MyBusinessCustomException)?.originalException ?: throwable
    return MyBusinessCustomException(cause, count)
}
