/*
 * Carries an accreditation failure as a value: objects for cases without data, and data classes
 * keeping the HTTP status code or the parsed AVM error body.
 */
package br.com.daldadex.iti.contratacao.data.remote

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationAVMErrorResponse

/** Why an accreditation request failed. */
sealed class Failure {
    object GenericError : Failure()
    object NoActionFailure : Failure()
    object NoInternetConnection : Failure()
    data class ServerError(val code: Int) : Failure()
    data class AVMFailure(val errorResponse: AccreditationAVMErrorResponse) : Failure()
}
