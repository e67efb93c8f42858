package br.com.daldadex.iti.mybusiness.domain.extensions

import br.com.daldadex.iti.mybusiness.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusiness.domain.exceptions.MyBusinessCustomException
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO

/**
 * Counts [throwable] and hands it on as a my-business exception (a failure already wrapped stays as it is).
 */
infix fun ErrorCounterBO.registerError(throwable: Throwable): Throwable {
    count++
    return throwable as? MyBusinessCustomException ?: MyBusinessCharonException(throwable)
}
