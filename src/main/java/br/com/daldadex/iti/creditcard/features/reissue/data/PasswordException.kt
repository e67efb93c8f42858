package br.com.daldadex.iti.creditcard.features.reissue.data

import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReasonsExceptionResponse

/**
 * The server refused the new password, for the given reason.
 */
class PasswordException(val reason: ReasonsExceptionResponse) : Exception(reason.description)
