package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import br.com.daldadex.iti.mybusinessmanage.domain.exceptions.ServiceUnavailableException

/** Whether this failure is the feature's service-unavailable one. */
internal fun Throwable.isServiceUnavailable(): Boolean = this is ServiceUnavailableException
