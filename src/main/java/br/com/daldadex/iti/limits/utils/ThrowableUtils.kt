package br.com.daldadex.iti.limits.utils

import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import br.com.daldadex.sdk.android.core.exception.BackendException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Verifica se a instancia [Throwable] se trata de um erro de Sessão ou problema de requests
 */
internal fun Throwable.isNetworkOrSessionError() =
    (this is BackendException && this.kind == BackendException.Kind.SESSION) ||
        (this is BackendException && this.kind == BackendException.Kind.NETWORK) ||
        this is SocketTimeoutException ||
        this is UnknownHostException ||
        this is HttpException

/**
 * TOKEN is kept apart from the session and network group above so callers can treat it separately.
 * Any other Throwable gives false.
 */
internal fun Throwable.isTokenError() =
    (this is BackendException && this.kind == BackendException.Kind.TOKEN)
