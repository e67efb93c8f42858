package br.com.daldadex.iti.mybusiness.domain.exceptions

import br.com.daldadex.iti.mybusiness.data.model.ErrorVO

/**
 * A backend failure that came with its own error code: it is shown with that code and no retry.
 */
class SNCError(val throwable: Throwable, val errorCode: SNCErrorCode) {
    companion object {
        /** Null when the backend sent no error code. */
        fun createFrom(exception: MyBusinessCharonException, error: Throwable, errorCode: String?): SNCError? =
            errorCode?.takeIf { it.isNotBlank() }?.let { SNCError(error, SNCErrorCode(it)) }
    }
}

data class SNCErrorCode(val code: String) {
    fun getErrorVO(): ErrorVO = ErrorVO(tagPageError = code)
}
