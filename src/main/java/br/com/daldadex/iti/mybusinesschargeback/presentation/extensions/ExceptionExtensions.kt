package br.com.daldadex.iti.mybusinesschargeback.presentation.extensions

import br.com.daldadex.iti.mybusinesschargeback.domain.exceptions.MyBusinessCustomException

private const val PERSISTENT_ERROR_COUNT = 2

/** The same call failed again after a retry. */
val Exception.isPersistent: Boolean
    get() = ((this as? MyBusinessCustomException)?.errorCount ?: 0) >= PERSISTENT_ERROR_COUNT
