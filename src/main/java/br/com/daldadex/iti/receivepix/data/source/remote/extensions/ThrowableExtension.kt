package br.com.daldadex.iti.receivepix.data.source.remote.extensions

import br.com.daldadex.iti.receivepix.domain.errors.ReceivePixFailure
import java.io.IOException

/** A call that could not reach the server is a connection failure; anything else is internal. */
fun Throwable.toReceivePixError(): ReceivePixFailure = when (this) {
    is IOException -> ReceivePixFailure.NoInternetConnection
    else -> ReceivePixFailure.InternalFailure
}
