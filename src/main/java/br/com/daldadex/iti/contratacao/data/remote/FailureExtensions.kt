package br.com.daldadex.iti.contratacao.data.remote

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationAVMErrorResponse
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorTypeCode
import com.google.gson.Gson
import java.io.IOException
import retrofit2.HttpException

/**
 * No connection, a server answer with an AVM error code (the promo code's errors), another server
 * error, or anything else.
 */
fun Throwable.toFailure(): Failure = when (this) {
    is IOException -> Failure.NoInternetConnection
    is HttpException -> avmError()?.let { Failure.AVMFailure(it) } ?: Failure.ServerError(code())
    else -> Failure.GenericError
}

private fun HttpException.avmError(): AccreditationAVMErrorResponse? = runCatching {
    Gson().fromJson(response()?.errorBody()?.string(), AccreditationAVMErrorResponse::class.java)
}.getOrNull()?.takeIf { it.code != null }

/** The error screen a failure opens: no connection, or the generic one. */
fun Failure.toErrorTypeCode(): AccreditationErrorTypeCode =
    if (this is Failure.NoInternetConnection) AccreditationErrorTypeCode.NO_CONNECTION
    else AccreditationErrorTypeCode.GENERIC
