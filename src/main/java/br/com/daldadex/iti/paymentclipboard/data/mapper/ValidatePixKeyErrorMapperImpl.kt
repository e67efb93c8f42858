package br.com.daldadex.iti.paymentclipboard.data.mapper

import br.com.daldadex.iti.paymentclipboard.domain.entity.ValidatePixKeyError
import br.com.daldadex.iti.paymentclipboard.domain.mapper.ValidatePixKeyErrorMapper
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import java.io.IOException

/**
 * The key service's answers by HTTP status; a call that got no answer failed loading, and a failure
 * below HTTP is the connection.
 */
class ValidatePixKeyErrorMapperImpl : ValidatePixKeyErrorMapper {
    override fun map(error: Throwable): ValidatePixKeyError = when {
        error is HttpException || error is retrofit2.HttpException -> when (error.statusCode()) {
            null -> ValidatePixKeyError.LoadingError
            404 -> ValidatePixKeyError.PixKeyNotFoundError
            409 -> ValidatePixKeyError.SameOwnershipError
            429 -> ValidatePixKeyError.TooManyRequestsError
            in 500..599 -> ValidatePixKeyError.CommunicationError
            else -> ValidatePixKeyError.UnexpectedError
        }
        error is IOException -> ValidatePixKeyError.InternetConnectionError
        else -> ValidatePixKeyError.UnexpectedError
    }
}

/** The answer's status: Tetris' HttpException carries the answer, Retrofit's its code; null when none came. */
internal fun Throwable.statusCode(): Int? = (this as? HttpException)?.response?.code ?: (this as? retrofit2.HttpException)?.code()
