package br.com.daldadex.iti.mybusinessmanage.domain.exceptions

import br.com.daldadex.iti.mybusinessmanage.data.model.ErrorVO

/**
 * The backend's SNC error codes that the screens tell apart: each wraps the failure in its own
 * exception type and shows its error page (the generic one of ErrorVO()).
 */
enum class SNCError(val errorVO: ErrorVO, private val wrap: (Throwable) -> MyBusinessCustomException) {
    SNC1(ErrorVO(), ::SNC1Exception),
    SNC2(ErrorVO(), ::SNC2Exception),
    SNC3(ErrorVO(), ::SNC3Exception),
    SNC5(ErrorVO(), ::SNC5Exception),
    SNC18(ErrorVO(), ::SNC18Exception);

    companion object {
        /**
         * The SNC error named by the backend's [errorVO] code, paired with [throwable] wrapped in its
         * exception type; null for any other failure (then [exception] is handled as it is).
         */
        fun getErrorResponse(
            exception: MyBusinessCustomException,
            throwable: Throwable,
            errorVO: String?
        ): ErrorResponse? {
            val sncError = entries.firstOrNull { it.name == errorVO } ?: return null
            return ErrorResponse(sncError.wrap(throwable), sncError)
        }
    }
}
