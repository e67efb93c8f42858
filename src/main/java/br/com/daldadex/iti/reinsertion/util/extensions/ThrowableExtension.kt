package br.com.daldadex.iti.reinsertion.util.extensions

import br.com.daldadex.sdk.android.core.exception.BackendException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Verifica se o erro está associado a algum problema de rede.
 */
fun Throwable.isNetworkException() : Boolean {
    // A BackendException counts only when its kind is NETWORK; other backend errors return false.
    return (this is BackendException && this.kind == BackendException.Kind.NETWORK)
            || this is SocketTimeoutException
            || this is UnknownHostException
            || this is ConnectException
}
