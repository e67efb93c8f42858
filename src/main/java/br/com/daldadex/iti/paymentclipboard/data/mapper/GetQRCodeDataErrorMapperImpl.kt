/*
 * Maps a failure from reading a QR code to a domain error. HTTP errors from either the Tetris or
 * the Retrofit client are mapped by status code, IO failures become a connection error, and
 * anything else is an unexpected error.
 */
package br.com.daldadex.iti.paymentclipboard.data.mapper

import br.com.daldadex.iti.paymentclipboard.domain.entity.GetQRCodeDataError
import br.com.daldadex.iti.paymentclipboard.domain.mapper.GetQRCodeDataErrorMapper
import br.com.daldadex.iti.sdk.tetrissupport.exception.HttpException
import java.io.IOException

/**
 * The QR code service's answers by HTTP status; a failure below HTTP is the connection.
 */
class GetQRCodeDataErrorMapperImpl : GetQRCodeDataErrorMapper {
    override fun map(error: Throwable): GetQRCodeDataError = when {
        // statusCode returns null when no response arrived. Null matches no branch here, so it
        // falls through to UnexpectedError.
        error is HttpException || error is retrofit2.HttpException -> when (error.statusCode()) {
            400 -> GetQRCodeDataError.BadQRCodeError
            404 -> GetQRCodeDataError.PixKeyNotFoundError
            409 -> GetQRCodeDataError.SameOwnershipQRCodeError
            422 -> GetQRCodeDataError.NotAPixQRCodeError
            in 500..599 -> GetQRCodeDataError.CommunicationError
            else -> GetQRCodeDataError.UnexpectedError
        }
        // This is checked after the HTTP case, so an HTTP error is always mapped by its status,
        // even if it is also an IOException.
        error is IOException -> GetQRCodeDataError.InternetConnectionError
        else -> GetQRCodeDataError.UnexpectedError
    }
}
