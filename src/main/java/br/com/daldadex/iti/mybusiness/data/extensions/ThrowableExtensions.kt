package br.com.daldadex.iti.mybusiness.data.extensions

import br.com.daldadex.iti.mybusiness.domain.exceptions.MyBusinessCustomException

/** The failure behind a my-business exception. */
val MyBusinessCustomException.throwable: Exception
    get() = originalException as? Exception ?: this
