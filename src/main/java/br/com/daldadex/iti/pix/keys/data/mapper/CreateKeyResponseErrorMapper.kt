package br.com.daldadex.iti.pix.keys.data.mapper

import br.com.daldadex.iti.pix.keys.data.error.CreateKeyResponseError
import br.com.daldadex.sdk.android.core.exception.BackendException

/** Reads the error code of the server's answer; an unknown or missing code is GENERIC. */
object CreateKeyResponseErrorMapper {
    fun map(exception: BackendException): CreateKeyResponseError {
        val code = exception.error?.codigo ?: return CreateKeyResponseError.GENERIC
        return CreateKeyResponseError.values().firstOrNull { it.name.equals(code, ignoreCase = true) }
            ?: CreateKeyResponseError.GENERIC
    }
}
