package br.com.daldadex.iti.mybusinessmanage.domain.extensions

import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.MyBusinessCharonException
import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.MyBusinessCustomException
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO

/**
 * Counts [throwable] and hands it on as a my-business exception (a failure already wrapped stays as it is).
 */
fun ErrorCounterBO.handleError(throwable: Throwable): Throwable {
    count++
    return throwable as? MyBusinessCustomException ?: MyBusinessCharonException(throwable)
}
