package br.com.daldadex.iti.payment.checkIn.data.source

import br.com.daldadex.iti.payment.checkIn.data.model.dto.RequestExceptionDTO
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

/**
 * The error body the server sends with a failed call, or null when it sent none.
 */
internal fun HttpException.requestException(): RequestExceptionDTO? = try {
    response()?.errorBody()?.string()?.let { Gson().fromJson(it, RequestExceptionDTO::class.java) }
} catch (e: JsonSyntaxException) {
    null
}
